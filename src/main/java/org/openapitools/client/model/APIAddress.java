/*
 * Models a postal address with Gson-mapped fields: address lines, locality, town, county, postcode
 * and organisation, an id, guid and hash, coordinates and a manual-entry flag. Every field is a
 * nullable object, so an absent JSON key stays null rather than becoming zero or false. Each field
 * has a getter, a void setter and a chaining method returning this. equals, hashCode and toString
 * cover all thirteen fields in one order.
 */
package org.openapitools.client.model;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class APIAddress implements Serializable {
    public static final String SERIALIZED_NAME_COUNTY = "county";
    public static final String SERIALIZED_NAME_FIRST_LINE = "firstLine";
    public static final String SERIALIZED_NAME_GUID = "guid";
    public static final String SERIALIZED_NAME_HASH = "hash";
    public static final String SERIALIZED_NAME_ID = "id";
    public static final String SERIALIZED_NAME_LATITUDE = "latitude";
    public static final String SERIALIZED_NAME_LOCALITY = "locality";
    public static final String SERIALIZED_NAME_LONGITUDE = "longitude";
    public static final String SERIALIZED_NAME_MANUALLY_ENTERED = "manuallyEntered";
    public static final String SERIALIZED_NAME_ORGANISATION = "organisation";
    public static final String SERIALIZED_NAME_POSTCODE = "postcode";
    public static final String SERIALIZED_NAME_SECOND_LINE = "secondLine";
    public static final String SERIALIZED_NAME_TOWN = "town";
    private static final long serialVersionUID = 1;
    @SerializedName("county")
    private String county;
    @SerializedName("firstLine")
    private String firstLine;
    @SerializedName("guid")
    private String guid;
    @SerializedName("hash")
    private String hash;
    /**
     * Boxed Long, Double and Boolean keep null distinct from 0, 0.0 and false. Unboxing a null, as
     * in long x = getId(), throws NullPointerException.
     */
    @SerializedName("id")
    private Long id;
    @SerializedName("latitude")
    private Double latitude;
    @SerializedName("locality")
    private String locality;
    @SerializedName("longitude")
    private Double longitude;
    @SerializedName("manuallyEntered")
    private Boolean manuallyEntered;
    @SerializedName("organisation")
    private String organisation;
    @SerializedName("postcode")
    private String postcode;
    @SerializedName("secondLine")
    private String secondLine;
    @SerializedName("town")
    private String town;

    /**
     * Indents every line after the first by four spaces. A line break inside a string field is
     * therefore kept in the block, e.g. firstLine "a\nb" prints b indented to match.
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    /**
     * Each chaining method overwrites its field, so calling county twice keeps only the second
     * value.
     */
    public APIAddress county(String str) {
        this.county = str;
        return this;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // getClass is compared rather than instanceof, so a subclass never equals an APIAddress.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        APIAddress other = (APIAddress) obj;
        // Coordinates compare through Double.equals, so two NaN values match while 0.0 and -0.0 do
        // not. The other fields compare by value, with null equal to null.
        if (!Objects.equals(this.county, other.county) || !Objects.equals(this.firstLine, other.firstLine) || !Objects.equals(this.guid, other.guid) || !Objects.equals(this.hash, other.hash) || !Objects.equals(this.id, other.id) || !Objects.equals(this.latitude, other.latitude) || !Objects.equals(this.locality, other.locality) || !Objects.equals(this.longitude, other.longitude) || !Objects.equals(this.manuallyEntered, other.manuallyEntered) || !Objects.equals(this.organisation, other.organisation) || !Objects.equals(this.postcode, other.postcode) || !Objects.equals(this.secondLine, other.secondLine) || !Objects.equals(this.town, other.town)) {
            return false;
        }
        return true;
    }

    public APIAddress firstLine(String str) {
        this.firstLine = str;
        return this;
    }

    public String getCounty() {
        return this.county;
    }

    public String getFirstLine() {
        return this.firstLine;
    }

    public String getGuid() {
        return this.guid;
    }

    public String getHash() {
        return this.hash;
    }

    /**
     * Returns null when the id was absent in the JSON or never set.
     */
    public Long getId() {
        return this.id;
    }

    public Double getLatitude() {
        return this.latitude;
    }

    public String getLocality() {
        return this.locality;
    }

    public Double getLongitude() {
        return this.longitude;
    }

    public Boolean getManuallyEntered() {
        return this.manuallyEntered;
    }

    public String getOrganisation() {
        return this.organisation;
    }

    public String getPostcode() {
        return this.postcode;
    }

    public String getSecondLine() {
        return this.secondLine;
    }

    public String getTown() {
        return this.town;
    }

    public APIAddress guid(String str) {
        this.guid = str;
        return this;
    }

    public APIAddress hash(String str) {
        this.hash = str;
        return this;
    }

    /**
     * Must list the same fields as equals so that equal addresses hash alike.
     */
    public int hashCode() {
        return Objects.hash(new Object[]{this.county, this.firstLine, this.guid, this.hash, this.id, this.latitude, this.locality, this.longitude, this.manuallyEntered, this.organisation, this.postcode, this.secondLine, this.town});
    }

    public APIAddress id(Long l) {
        this.id = l;
        return this;
    }

    /**
     * Stored as given with no range check, so a latitude of 120.0, or a latitude and longitude
     * swapped, is kept unchanged.
     */
    public APIAddress latitude(Double d) {
        this.latitude = d;
        return this;
    }

    public APIAddress locality(String str) {
        this.locality = str;
        return this;
    }

    public APIAddress longitude(Double d) {
        this.longitude = d;
        return this;
    }

    /**
     * Passing null clears the flag back to unknown rather than setting it to false.
     */
    public APIAddress manuallyEntered(Boolean bool) {
        this.manuallyEntered = bool;
        return this;
    }

    public APIAddress organisation(String str) {
        this.organisation = str;
        return this;
    }

    public APIAddress postcode(String str) {
        this.postcode = str;
        return this;
    }

    public APIAddress secondLine(String str) {
        this.secondLine = str;
        return this;
    }

    /**
     * Void setters make the same assignment as the chaining methods, e.g. setTown(t) and town(t)
     * leave the object in the same state.
     */
    public void setCounty(String str) {
        this.county = str;
    }

    public void setFirstLine(String str) {
        this.firstLine = str;
    }

    public void setGuid(String str) {
        this.guid = str;
    }

    public void setHash(String str) {
        this.hash = str;
    }

    /**
     * Accepts null, which equals and hashCode then treat like any other unset field.
     */
    public void setId(Long l) {
        this.id = l;
    }

    public void setLatitude(Double d) {
        this.latitude = d;
    }

    public void setLocality(String str) {
        this.locality = str;
    }

    public void setLongitude(Double d) {
        this.longitude = d;
    }

    public void setManuallyEntered(Boolean bool) {
        this.manuallyEntered = bool;
    }

    public void setOrganisation(String str) {
        this.organisation = str;
    }

    public void setPostcode(String str) {
        this.postcode = str;
    }

    public void setSecondLine(String str) {
        this.secondLine = str;
    }

    public void setTown(String str) {
        this.town = str;
    }

    /**
     * Writes the fields in declaration order, one per line, e.g. "    id: 42" for an id of 42 and
     * "    town: null" when town is unset.
     */
    public String toString() {
        return new StringBuilder("class APIAddress {\n    county: ").append(toIndentedString(this.county)).append("\n    firstLine: ").append(toIndentedString(this.firstLine)).append("\n    guid: ").append(toIndentedString(this.guid)).append("\n    hash: ").append(toIndentedString(this.hash)).append("\n    id: ").append(toIndentedString(this.id)).append("\n    latitude: ").append(toIndentedString(this.latitude)).append("\n    locality: ").append(toIndentedString(this.locality)).append("\n    longitude: ").append(toIndentedString(this.longitude)).append("\n    manuallyEntered: ").append(toIndentedString(this.manuallyEntered)).append("\n    organisation: ").append(toIndentedString(this.organisation)).append("\n    postcode: ").append(toIndentedString(this.postcode)).append("\n    secondLine: ").append(toIndentedString(this.secondLine)).append("\n    town: ").append(toIndentedString(this.town)).append("\n}").toString();
    }

    /**
     * Declared last but behaves like the other chaining methods: it assigns town and returns this
     * for further calls.
     */
    public APIAddress town(String str) {
        this.town = str;
        return this;
    }
}
