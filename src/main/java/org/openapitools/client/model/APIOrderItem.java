/*
 * Models one line of an order: id, name, barcode, unit price, line total, quantity, option
 * categories and four flags for age restriction, offer, voucher and removability, each mapped to a
 * JSON key by Gson. The class only stores values: price 2.5 with quantity 3 does not set lineTotal
 * to 7.5, since nothing here derives one from the others. Every field can be set through a setter
 * or a same-named chainable method returning this instance. optionCategories is created lazily by
 * addOptionCategoriesItem, and equals, hashCode and toString cover all eleven fields.
 */
package org.openapitools.client.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class APIOrderItem implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final String SERIALIZED_NAME_AGE_RESTRICTED = "ageRestricted";
    @SerializedName(SERIALIZED_NAME_AGE_RESTRICTED)
    private Boolean ageRestricted;

    public static final String SERIALIZED_NAME_BARCODE = "barcode";
    @SerializedName(SERIALIZED_NAME_BARCODE)
    private String barcode;

    public static final String SERIALIZED_NAME_ID = "id";
    @SerializedName(SERIALIZED_NAME_ID)
    private String id;

    public static final String SERIALIZED_NAME_LINE_TOTAL = "lineTotal";
    @SerializedName(SERIALIZED_NAME_LINE_TOTAL)
    private Double lineTotal;

    public static final String SERIALIZED_NAME_NAME = "name";
    @SerializedName(SERIALIZED_NAME_NAME)
    private String name;

    public static final String SERIALIZED_NAME_OFFER_ITEM = "offerItem";
    @SerializedName(SERIALIZED_NAME_OFFER_ITEM)
    private Boolean offerItem;

    public static final String SERIALIZED_NAME_OPTION_CATEGORIES = "optionCategories";
    /**
     * Null until the first addOptionCategoriesItem or a setter, so an item with no list and one
     * with an empty list are not equal.
     */
    @SerializedName(SERIALIZED_NAME_OPTION_CATEGORIES)
    private List<APIOrderItemOptionCategory> optionCategories = null;

    public static final String SERIALIZED_NAME_PRICE = "price";
    /**
     * Boxed Double and Integer fields hold null for a missing value, so readers that unbox them
     * need a null check first.
     */
    @SerializedName(SERIALIZED_NAME_PRICE)
    private Double price;

    public static final String SERIALIZED_NAME_QUANTITY = "quantity";
    @SerializedName(SERIALIZED_NAME_QUANTITY)
    private Integer quantity;

    public static final String SERIALIZED_NAME_REMOVABLE = "removable";
    @SerializedName(SERIALIZED_NAME_REMOVABLE)
    private Boolean removable;

    public static final String SERIALIZED_NAME_VOUCHER_ITEM = "voucherItem";
    @SerializedName(SERIALIZED_NAME_VOUCHER_ITEM)
    private Boolean voucherItem;

    /**
     * Indents every line after the first by four spaces so nested option categories, printed by
     * the list's and elements' own toString, line up under their label; null prints as "null".
     */
    private String toIndentedString(Object obj) {
        return obj == null ? "null" : obj.toString().replace("\n", "\n    ");
    }

    /**
     * Creates the list on first use and then appends; duplicates are kept, since ArrayList does
     * not reject them. After optionCategories(list) the item goes into the caller's list, which
     * must accept additions.
     */
    public APIOrderItem addOptionCategoriesItem(APIOrderItemOptionCategory aPIOrderItemOptionCategory) {
        if (this.optionCategories == null) {
            this.optionCategories = new ArrayList();
        }
        this.optionCategories.add(aPIOrderItemOptionCategory);
        return this;
    }

    public APIOrderItem ageRestricted(Boolean bool) {
        this.ageRestricted = bool;
        return this;
    }

    public APIOrderItem barcode(String str) {
        this.barcode = str;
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
        APIOrderItem aPIOrderItem = (APIOrderItem) obj;
        // Compares all eleven fields; the Boolean flags count null as different from false, so an
        // unset flag and an explicit false make two items unequal.
        return Objects.equals(this.ageRestricted, aPIOrderItem.ageRestricted) && Objects.equals(this.barcode, aPIOrderItem.barcode) && Objects.equals(this.id, aPIOrderItem.id) && Objects.equals(this.lineTotal, aPIOrderItem.lineTotal) && Objects.equals(this.name, aPIOrderItem.name) && Objects.equals(this.offerItem, aPIOrderItem.offerItem) && Objects.equals(this.optionCategories, aPIOrderItem.optionCategories) && Objects.equals(this.price, aPIOrderItem.price) && Objects.equals(this.quantity, aPIOrderItem.quantity) && Objects.equals(this.removable, aPIOrderItem.removable) && Objects.equals(this.voucherItem, aPIOrderItem.voucherItem);
    }

    public Boolean getAgeRestricted() {
        return this.ageRestricted;
    }

    public String getBarcode() {
        return this.barcode;
    }

    public String getId() {
        return this.id;
    }

    public Double getLineTotal() {
        return this.lineTotal;
    }

    public String getName() {
        return this.name;
    }

    public Boolean getOfferItem() {
        return this.offerItem;
    }

    public List<APIOrderItemOptionCategory> getOptionCategories() {
        return this.optionCategories;
    }

    public Double getPrice() {
        return this.price;
    }

    public Integer getQuantity() {
        return this.quantity;
    }

    public Boolean getRemovable() {
        return this.removable;
    }

    public Boolean getVoucherItem() {
        return this.voucherItem;
    }

    @Override
    public int hashCode() {
        // Mixes the same eleven fields equals uses, so equal items hash alike; changing a field
        // after using the item as a HashSet element or HashMap key leaves it in the wrong bucket.
        return Objects.hash(new Object[]{this.ageRestricted, this.barcode, this.id, this.lineTotal, this.name, this.offerItem, this.optionCategories, this.price, this.quantity, this.removable, this.voucherItem});
    }

    public APIOrderItem id(String str) {
        this.id = str;
        return this;
    }

    public APIOrderItem lineTotal(Double d) {
        this.lineTotal = d;
        return this;
    }

    public APIOrderItem name(String str) {
        this.name = str;
        return this;
    }

    public APIOrderItem offerItem(Boolean bool) {
        this.offerItem = bool;
        return this;
    }

    public APIOrderItem optionCategories(List<APIOrderItemOptionCategory> list) {
        // Stores the passed list itself, not a copy, so edits the caller makes later appear in
        // this item.
        this.optionCategories = list;
        return this;
    }

    public APIOrderItem price(Double d) {
        this.price = d;
        return this;
    }

    /**
     * No range check is made: zero or negative quantities are stored as given.
     */
    public APIOrderItem quantity(Integer num) {
        this.quantity = num;
        return this;
    }

    public APIOrderItem removable(Boolean bool) {
        this.removable = bool;
        return this;
    }

    public void setAgeRestricted(Boolean bool) {
        this.ageRestricted = bool;
    }

    public void setBarcode(String str) {
        this.barcode = str;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setLineTotal(Double d) {
        this.lineTotal = d;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setOfferItem(Boolean bool) {
        this.offerItem = bool;
    }

    public void setOptionCategories(List<APIOrderItemOptionCategory> list) {
        this.optionCategories = list;
    }

    public void setPrice(Double d) {
        this.price = d;
    }

    public void setQuantity(Integer num) {
        this.quantity = num;
    }

    public void setRemovable(Boolean bool) {
        this.removable = bool;
    }

    public void setVoucherItem(Boolean bool) {
        this.voucherItem = bool;
    }

    @Override
    public String toString() {
        // Fields print in the alphabetical order they are declared, one per line, and the block
        // closes with a brace on its own line.
        StringBuilder sb = new StringBuilder();
        sb.append("class APIOrderItem {\n");
        sb.append("    ageRestricted: ");
        sb.append(toIndentedString(this.ageRestricted));
        sb.append("\n");
        sb.append("    barcode: ");
        sb.append(toIndentedString(this.barcode));
        sb.append("\n");
        sb.append("    id: ");
        sb.append(toIndentedString(this.id));
        sb.append("\n");
        sb.append("    lineTotal: ");
        sb.append(toIndentedString(this.lineTotal));
        sb.append("\n");
        sb.append("    name: ");
        sb.append(toIndentedString(this.name));
        sb.append("\n");
        sb.append("    offerItem: ");
        sb.append(toIndentedString(this.offerItem));
        sb.append("\n");
        sb.append("    optionCategories: ");
        sb.append(toIndentedString(this.optionCategories));
        sb.append("\n");
        sb.append("    price: ");
        sb.append(toIndentedString(this.price));
        sb.append("\n");
        sb.append("    quantity: ");
        sb.append(toIndentedString(this.quantity));
        sb.append("\n");
        sb.append("    removable: ");
        sb.append(toIndentedString(this.removable));
        sb.append("\n");
        sb.append("    voucherItem: ");
        return sb.append(toIndentedString(this.voucherItem)).append("\n}").toString();
    }

    public APIOrderItem voucherItem(Boolean bool) {
        this.voucherItem = bool;
        return this;
    }
}
