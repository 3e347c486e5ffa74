/*
 * Holds a record of a person's name and contact details, an address, business names, cuisine
 * categories, platforms used, a service mode, an update preference and a last-visit date, mapped
 * to JSON through Gson. Each field is bound to its JSON key by @SerializedName. Values are set
 * through void setters or same-named fluent methods that return this for chaining. The three list
 * fields can also grow one item at a time through add*Item methods, which create the list on first
 * use. The two nested enums carry their own Gson adapters that convert between constants and their
 * wire strings, and equals, hashCode and toString all cover the same eleven fields.
 */
package org.openapitools.client.model;


import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import com.google.gson.TypeAdapter;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public class APIProspectiveOwnerDetails implements Serializable {
    /**
     * Fixed version id for Java serialization; serializing an instance also needs every non-null
     * field value, such as the address and the list contents, to be serializable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Public key constants let other code refer to the exact JSON names; the annotation reads the
     * same constant, so renaming the Java field does not change the key on the wire.
     */
    public static final String SERIALIZED_NAME_ADDRESS = "address";
    @SerializedName(SERIALIZED_NAME_ADDRESS)
    private APIAddress address;
    public static final String SERIALIZED_NAME_BUSINESS_NAMES = "businessNames";
    @SerializedName(SERIALIZED_NAME_BUSINESS_NAMES)
    private List<String> businessNames = null;
    public static final String SERIALIZED_NAME_CUISINE_CATEGORIES = "cuisineCategories";
    @SerializedName(SERIALIZED_NAME_CUISINE_CATEGORIES)
    private List<String> cuisineCategories = null;
    public static final String SERIALIZED_NAME_EMAIL_ADDRESS = "emailAddress";
    @SerializedName(SERIALIZED_NAME_EMAIL_ADDRESS)
    private String emailAddress;
    public static final String SERIALIZED_NAME_FIRST_NAME = "firstName";
    @SerializedName(SERIALIZED_NAME_FIRST_NAME)
    private String firstName;
    public static final String SERIALIZED_NAME_LAST_VISITED_DATE = "lastVisitedDate";
    @SerializedName(SERIALIZED_NAME_LAST_VISITED_DATE)
    private Date lastVisitedDate;
    public static final String SERIALIZED_NAME_OTHER_PLATFORMS_USED = "otherPlatformsUsed";
    @SerializedName(SERIALIZED_NAME_OTHER_PLATFORMS_USED)
    private List<OtherPlatformsUsedEnum> otherPlatformsUsed = null;
    public static final String SERIALIZED_NAME_RECEIVE_UPDATES = "receiveUpdates";
    @SerializedName(SERIALIZED_NAME_RECEIVE_UPDATES)
    private Boolean receiveUpdates;
    public static final String SERIALIZED_NAME_SERVICES = "services";
    @SerializedName(SERIALIZED_NAME_SERVICES)
    private ServicesEnum services;
    public static final String SERIALIZED_NAME_SURNAME = "surname";
    @SerializedName(SERIALIZED_NAME_SURNAME)
    private String surname;
    public static final String SERIALIZED_NAME_TELEPHONE_NUMBER = "telephoneNumber";
    @SerializedName(SERIALIZED_NAME_TELEPHONE_NUMBER)
    private String telephoneNumber;

    /**
     * The annotation makes Gson convert this enum through the nested Adapter, so the JSON form is
     * the value string handled by getValue and fromValue.
     */
    @JsonAdapter(ServicesEnum.Adapter.class)
    public enum ServicesEnum {
        DELIVERY_AND_COLLECTION("DELIVERY_AND_COLLECTION"),
        DELIVERY_ONLY("DELIVERY_ONLY"),
        COLLECTION_ONLY("COLLECTION_ONLY");

        private String value;

        private ServicesEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }

        public String toString() {
            return String.valueOf(this.value);
        }

        /**
         * Linear, case-sensitive scan over the constants; "DELIVERY_ONLY" returns DELIVERY_ONLY,
         * while "delivery_only" or null matches nothing and throws IllegalArgumentException with
         * the message "Unexpected value 'null'" for null, which propagates out of the Gson read.
         */
        public static ServicesEnum fromValue(String str) {
            for (ServicesEnum servicesEnum : values()) {
                if (servicesEnum.value.equals(str)) {
                    return servicesEnum;
                }
            }
            throw new IllegalArgumentException("Unexpected value '" + str + "'");
        }

        public static class Adapter extends TypeAdapter<ServicesEnum> {
            /**
             * Writes the constant's value string, the same string fromValue accepts, so a written
             * value reads back to the same constant.
             */
            public void write(JsonWriter writer, ServicesEnum servicesEnum) throws IOException {
                writer.value(servicesEnum.getValue());
            }

            /**
             * Reads the next token as a string and maps it through fromValue, so an unknown string
             * fails here rather than becoming null.
             */
            public ServicesEnum read(JsonReader reader) throws IOException {
                return ServicesEnum.fromValue(reader.nextString());
            }
        }
    }

    /**
     * Same string mapping as ServicesEnum; it is the element type of otherPlatformsUsed, so each
     * list element passes through this adapter.
     */
    @JsonAdapter(OtherPlatformsUsedEnum.Adapter.class)
    public enum OtherPlatformsUsedEnum {
        JUST_EAT("JUST_EAT"),
        DELIVEROO("DELIVEROO"),
        UBER_EATS("UBER_EATS"),
        FOOD_HUB("FOOD_HUB"),
        OTHER("OTHER");

        private String value;

        private OtherPlatformsUsedEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }

        public String toString() {
            return String.valueOf(this.value);
        }

        /**
         * Same case-sensitive scan as ServicesEnum.fromValue; "OTHER" maps to OTHER and any string
         * outside the five values throws.
         */
        public static OtherPlatformsUsedEnum fromValue(String str) {
            for (OtherPlatformsUsedEnum platform : values()) {
                if (platform.value.equals(str)) {
                    return platform;
                }
            }
            throw new IllegalArgumentException("Unexpected value '" + str + "'");
        }

        public static class Adapter extends TypeAdapter<OtherPlatformsUsedEnum> {
            public void write(JsonWriter writer, OtherPlatformsUsedEnum platform) throws IOException {
                writer.value(platform.getValue());
            }

            public OtherPlatformsUsedEnum read(JsonReader reader) throws IOException {
                return OtherPlatformsUsedEnum.fromValue(reader.nextString());
            }
        }
    }

    /**
     * Creates the list lazily on first call, then appends; if a list was supplied earlier through
     * businessNames or setBusinessNames, the item goes into that same caller-owned list object.
     * Duplicates and null items are added as given.
     */
    public APIProspectiveOwnerDetails addBusinessNamesItem(String str) {
        if (this.businessNames == null) {
            this.businessNames = new ArrayList();
        }
        this.businessNames.add(str);
        return this;
    }

    /**
     * Same lazy creation and append as addBusinessNamesItem, applied to cuisineCategories.
     */
    public APIProspectiveOwnerDetails addCuisineCategoriesItem(String str) {
        if (this.cuisineCategories == null) {
            this.cuisineCategories = new ArrayList();
        }
        this.cuisineCategories.add(str);
        return this;
    }

    /**
     * Elements are kept in call order, and that order matters for equals because List equality is
     * positional.
     */
    public APIProspectiveOwnerDetails addOtherPlatformsUsedItem(OtherPlatformsUsedEnum otherPlatformsUsedEnum) {
        if (this.otherPlatformsUsed == null) {
            this.otherPlatformsUsed = new ArrayList();
        }
        this.otherPlatformsUsed.add(otherPlatformsUsedEnum);
        return this;
    }

    public APIProspectiveOwnerDetails address(APIAddress address) {
        this.address = address;
        return this;
    }

    /**
     * Stores the reference as given, without copying, so later changes to the caller's list show
     * up here; passing null returns the field to its unset state.
     */
    public APIProspectiveOwnerDetails businessNames(List<String> list) {
        this.businessNames = list;
        return this;
    }

    public APIProspectiveOwnerDetails cuisineCategories(List<String> list) {
        this.cuisineCategories = list;
        return this;
    }

    public APIProspectiveOwnerDetails emailAddress(String str) {
        this.emailAddress = str;
        return this;
    }

    /**
     * Equal only to an object of exactly this class (getClass, not instanceof, so subclasses never
     * match) whose eleven fields are pairwise equal by Objects.equals, where two nulls count as
     * equal.
     */
    public boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        APIProspectiveOwnerDetails other = (APIProspectiveOwnerDetails) obj;
        // Lists compare element by element in order, and lastVisitedDate compares through
        // Date.equals, that is by millisecond time.
        if (Objects.equals(this.address, other.address) && Objects.equals(this.businessNames, other.businessNames) && Objects.equals(this.cuisineCategories, other.cuisineCategories) && Objects.equals(this.emailAddress, other.emailAddress) && Objects.equals(this.firstName, other.firstName) && Objects.equals(this.lastVisitedDate, other.lastVisitedDate) && Objects.equals(this.otherPlatformsUsed, other.otherPlatformsUsed) && Objects.equals(this.receiveUpdates, other.receiveUpdates) && Objects.equals(this.services, other.services) && Objects.equals(this.surname, other.surname) && Objects.equals(this.telephoneNumber, other.telephoneNumber)) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    public APIProspectiveOwnerDetails firstName(String str) {
        this.firstName = str;
        return this;
    }

    public APIAddress getAddress() {
        return this.address;
    }

    /**
     * Returns the live list, not a copy; adding to it changes this object and its hashCode.
     */
    public List<String> getBusinessNames() {
        return this.businessNames;
    }

    public List<String> getCuisineCategories() {
        return this.cuisineCategories;
    }

    public String getEmailAddress() {
        return this.emailAddress;
    }

    public String getFirstName() {
        return this.firstName;
    }

    public Date getLastVisitedDate() {
        return this.lastVisitedDate;
    }

    public List<OtherPlatformsUsedEnum> getOtherPlatformsUsed() {
        return this.otherPlatformsUsed;
    }

    public Boolean getReceiveUpdates() {
        return this.receiveUpdates;
    }

    public ServicesEnum getServices() {
        return this.services;
    }

    public String getSurname() {
        return this.surname;
    }

    public String getTelephoneNumber() {
        return this.telephoneNumber;
    }

    /**
     * Hashes the same eleven fields that equals compares, so equal objects get equal hashes; the
     * fields are mutable, and changing one after the object is used as a HashSet element or
     * HashMap key leaves it in the wrong bucket.
     */
    public int hashCode() {
        return Objects.hash(new Object[]{this.address, this.businessNames, this.cuisineCategories, this.emailAddress, this.firstName, this.lastVisitedDate, this.otherPlatformsUsed, this.receiveUpdates, this.services, this.surname, this.telephoneNumber});
    }

    public APIProspectiveOwnerDetails lastVisitedDate(Date date) {
        this.lastVisitedDate = date;
        return this;
    }

    public APIProspectiveOwnerDetails otherPlatformsUsed(List<OtherPlatformsUsedEnum> list) {
        this.otherPlatformsUsed = list;
        return this;
    }

    public APIProspectiveOwnerDetails receiveUpdates(Boolean bool) {
        this.receiveUpdates = bool;
        return this;
    }

    public APIProspectiveOwnerDetails services(ServicesEnum servicesEnum) {
        this.services = servicesEnum;
        return this;
    }

    /**
     * Void setters assign the same fields as the fluent methods of the same name; neither style
     * validates or copies its argument.
     */
    public void setAddress(APIAddress address) {
        this.address = address;
    }

    public void setBusinessNames(List<String> list) {
        this.businessNames = list;
    }

    public void setCuisineCategories(List<String> list) {
        this.cuisineCategories = list;
    }

    public void setEmailAddress(String str) {
        this.emailAddress = str;
    }

    public void setFirstName(String str) {
        this.firstName = str;
    }

    public void setLastVisitedDate(Date date) {
        this.lastVisitedDate = date;
    }

    public void setOtherPlatformsUsed(List<OtherPlatformsUsedEnum> list) {
        this.otherPlatformsUsed = list;
    }

    public void setReceiveUpdates(Boolean bool) {
        this.receiveUpdates = bool;
    }

    public void setServices(ServicesEnum servicesEnum) {
        this.services = servicesEnum;
    }

    public void setSurname(String str) {
        this.surname = str;
    }

    public void setTelephoneNumber(String str) {
        this.telephoneNumber = str;
    }

    public APIProspectiveOwnerDetails surname(String str) {
        this.surname = str;
        return this;
    }

    public APIProspectiveOwnerDetails telephoneNumber(String str) {
        this.telephoneNumber = str;
        return this;
    }

    /**
     * Builds a multi-line dump with one "    key: value" line per field in declaration order; each
     * value passes through toIndentedString so its own lines stay indented under this object.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class APIProspectiveOwnerDetails {\n");
        sb.append("    address: ");
        sb.append(toIndentedString(this.address));
        sb.append("\n");
        sb.append("    businessNames: ");
        sb.append(toIndentedString(this.businessNames));
        sb.append("\n");
        sb.append("    cuisineCategories: ");
        sb.append(toIndentedString(this.cuisineCategories));
        sb.append("\n");
        sb.append("    emailAddress: ");
        sb.append(toIndentedString(this.emailAddress));
        sb.append("\n");
        sb.append("    firstName: ");
        sb.append(toIndentedString(this.firstName));
        sb.append("\n");
        sb.append("    lastVisitedDate: ");
        sb.append(toIndentedString(this.lastVisitedDate));
        sb.append("\n");
        sb.append("    otherPlatformsUsed: ");
        sb.append(toIndentedString(this.otherPlatformsUsed));
        sb.append("\n");
        sb.append("    receiveUpdates: ");
        sb.append(toIndentedString(this.receiveUpdates));
        sb.append("\n");
        sb.append("    services: ");
        sb.append(toIndentedString(this.services));
        sb.append("\n");
        sb.append("    surname: ");
        sb.append(toIndentedString(this.surname));
        sb.append("\n");
        sb.append("    telephoneNumber: ");
        sb.append(toIndentedString(this.telephoneNumber));
        sb.append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Prints null as the text "null" and indents every line after the first by four spaces; a
     * value whose toString is "a\nb" appears as "a\n    b".
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }
}
