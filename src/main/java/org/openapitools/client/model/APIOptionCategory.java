/*
 * Describes an option category: its id, name, type, limit on selections, a shared option price and
 * its list of APIOption entries, all mapped to JSON keys through Gson. The nested TypeEnum carries
 * four fixed wire strings, and its Adapter makes Gson read and write the enum by those strings.
 * The options list starts null and is created only on the first addOptionsItem call, while options
 * and setOptions store the caller's list itself. equals, hashCode and toString cover all six
 * fields.
 */
package org.openapitools.client.model;


import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.TypeAdapter;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public class APIOptionCategory implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The annotation makes Gson use Adapter for every TypeEnum value it reads or writes.
     */
    @JsonAdapter(TypeEnum.Adapter.class)
    public enum TypeEnum {
        RADIO("RADIO"),
        SELECT("SELECT"),
        CHECKBOX("CHECKBOX"),
        UNSELECTABLE("UNSELECTABLE");
        
        private String value;

        public static class Adapter extends TypeAdapter<TypeEnum> {
            @Override
            public TypeEnum read(JsonReader reader) throws IOException {
                // Reads the next JSON token as a string and maps it through fromValue, so an
                // unknown string such as "MULTI" makes deserialization fail with
                // IllegalArgumentException instead of yielding null.
                return TypeEnum.fromValue(reader.nextString());
            }

            @Override
            public void write(JsonWriter writer, TypeEnum enumeration) throws IOException {
                writer.value(enumeration.getValue());
            }
        }

        private TypeEnum(String str) {
            this.value = str;
        }

        /**
         * Scans the four constants with case-sensitive equals: "RADIO" gives RADIO, while "radio"
         * or null matches nothing and throws.
         */
        public static TypeEnum fromValue(String str) {
            for (TypeEnum typeEnum : values()) {
                if (typeEnum.value.equals(str)) {
                    return typeEnum;
                }
            }
            throw new IllegalArgumentException("Unexpected value '" + str + "'");
        }

        public String getValue() {
            return this.value;
        }

        @Override
        public String toString() {
            return String.valueOf(this.value);
        }
    }

    public static final String SERIALIZED_NAME_CONSISTENT_OPTION_PRICE = "consistentOptionPrice";
    @SerializedName(SERIALIZED_NAME_CONSISTENT_OPTION_PRICE)
    private Double consistentOptionPrice;

    public static final String SERIALIZED_NAME_ID = "id";
    @SerializedName(SERIALIZED_NAME_ID)
    private String id;

    public static final String SERIALIZED_NAME_MAX_SELECTED = "maxSelected";
    @SerializedName(SERIALIZED_NAME_MAX_SELECTED)
    private Integer maxSelected;

    public static final String SERIALIZED_NAME_NAME = "name";
    @SerializedName(SERIALIZED_NAME_NAME)
    private String name;

    public static final String SERIALIZED_NAME_OPTIONS = "options";
    /**
     * Stays null until addOptionsItem or a setter supplies a list, so equals treats a category
     * with no list and one with an empty list as different.
     */
    @SerializedName(SERIALIZED_NAME_OPTIONS)
    private List<APIOption> options = null;

    public static final String SERIALIZED_NAME_TYPE = "type";
    /**
     * Uses the literal key rather than SERIALIZED_NAME_TYPE; both read "type", but only the
     * literal decides the JSON key.
     */
    @SerializedName("type")
    private TypeEnum type;

    private String toIndentedString(Object obj) {
        return obj == null ? "null" : obj.toString().replace("\n", "\n    ");
    }

    /**
     * Creates an ArrayList on first use so callers can add without setting a list first; after
     * options(list) or setOptions(list) the item is added to the caller's own list, which must
     * then accept additions.
     */
    public APIOptionCategory addOptionsItem(APIOption aPIOption) {
        if (this.options == null) {
            this.options = new ArrayList();
        }
        this.options.add(aPIOption);
        return this;
    }

    public APIOptionCategory consistentOptionPrice(Double d) {
        this.consistentOptionPrice = d;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        APIOptionCategory aPIOptionCategory = (APIOptionCategory) obj;
        // Lists compare element by element through List.equals and prices through Double.equals,
        // so two NaN prices count as equal while 0.0 and -0.0 do not.
        return Objects.equals(this.consistentOptionPrice, aPIOptionCategory.consistentOptionPrice) && Objects.equals(this.id, aPIOptionCategory.id) && Objects.equals(this.maxSelected, aPIOptionCategory.maxSelected) && Objects.equals(this.name, aPIOptionCategory.name) && Objects.equals(this.options, aPIOptionCategory.options) && Objects.equals(this.type, aPIOptionCategory.type);
    }

    public Double getConsistentOptionPrice() {
        return this.consistentOptionPrice;
    }

    public String getId() {
        return this.id;
    }

    public Integer getMaxSelected() {
        return this.maxSelected;
    }

    public String getName() {
        return this.name;
    }

    public List<APIOption> getOptions() {
        return this.options;
    }

    public TypeEnum getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        // Uses the same six fields in the same order as equals, keeping equal objects on equal
        // hash codes; changing the options list's contents later changes the hash.
        return Objects.hash(new Object[]{this.consistentOptionPrice, this.id, this.maxSelected, this.name, this.options, this.type});
    }

    public APIOptionCategory id(String str) {
        this.id = str;
        return this;
    }

    public APIOptionCategory maxSelected(Integer num) {
        this.maxSelected = num;
        return this;
    }

    public APIOptionCategory name(String str) {
        this.name = str;
        return this;
    }

    public APIOptionCategory options(List<APIOption> list) {
        // Keeps the reference, so later edits to the passed list show up in this object.
        this.options = list;
        return this;
    }

    public void setConsistentOptionPrice(Double d) {
        this.consistentOptionPrice = d;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setMaxSelected(Integer num) {
        this.maxSelected = num;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setOptions(List<APIOption> list) {
        this.options = list;
    }

    public void setType(TypeEnum typeEnum) {
        this.type = typeEnum;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class APIOptionCategory {\n");
        sb.append("    consistentOptionPrice: ");
        sb.append(toIndentedString(this.consistentOptionPrice));
        sb.append("\n");
        sb.append("    id: ");
        sb.append(toIndentedString(this.id));
        sb.append("\n");
        sb.append("    maxSelected: ");
        sb.append(toIndentedString(this.maxSelected));
        sb.append("\n");
        sb.append("    name: ");
        sb.append(toIndentedString(this.name));
        sb.append("\n");
        sb.append("    options: ");
        sb.append(toIndentedString(this.options));
        sb.append("\n");
        sb.append("    type: ");
        return sb.append(toIndentedString(this.type)).append("\n}").toString();
    }

    public APIOptionCategory type(TypeEnum typeEnum) {
        this.type = typeEnum;
        return this;
    }
}
