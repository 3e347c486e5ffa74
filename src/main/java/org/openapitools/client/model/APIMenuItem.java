/*
 * Describes one menu item: text fields, a price, two Boolean flags, an optional main image, a list
 * of extra data section strings, option categories and nested sub-items of the same type. Gson
 * reads and writes each field under the JSON key named in its @SerializedName constant. Callers
 * may build items with the chained value methods or the plain setters. Every list field begins
 * null, and the matching add method creates an ArrayList on first use. equals, hashCode and
 * toString cover all eleven fields and recurse into sub-items, option categories and the image, so
 * nested items take part in every comparison.
 */
package org.openapitools.client.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class APIMenuItem implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * A plain list of strings whose elements are kept as given, with no parsing into structured data
   * here.
   */
  public static final String SERIALIZED_NAME_ADDITIONAL_PRODUCT_DATA_SECTIONS = "additionalProductDataSections";
  @SerializedName(SERIALIZED_NAME_ADDITIONAL_PRODUCT_DATA_SECTIONS)
  private List<String> additionalProductDataSections = null;

  public static final String SERIALIZED_NAME_CALORIE_STATEMENT = "calorieStatement";
  @SerializedName(SERIALIZED_NAME_CALORIE_STATEMENT)
  private String calorieStatement;

  public static final String SERIALIZED_NAME_DESCRIPTION = "description";
  @SerializedName(SERIALIZED_NAME_DESCRIPTION)
  private String description;

  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  /**
   * A Boolean wrapper, so it has three states: true, false, and null for absent. Callers must
   * check for null before unboxing to boolean, or a NullPointerException is thrown.
   */
  public static final String SERIALIZED_NAME_IS_AGE_RESTRICTED = "isAgeRestricted";
  @SerializedName(SERIALIZED_NAME_IS_AGE_RESTRICTED)
  private Boolean isAgeRestricted;

  public static final String SERIALIZED_NAME_MAIN_IMAGE = "mainImage";
  @SerializedName(SERIALIZED_NAME_MAIN_IMAGE)
  private APIImageSpecification mainImage;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  public static final String SERIALIZED_NAME_OPTION_CATEGORIES = "optionCategories";
  @SerializedName(SERIALIZED_NAME_OPTION_CATEGORIES)
  private List<APIOptionCategory> optionCategories = null;

  /**
   * Stored as a Double with no rounding or range check, so 0.1 + 0.2 is kept as
   * 0.30000000000000004. equals uses Double.equals, under which NaN equals NaN and 0.0 differs
   * from -0.0.
   */
  public static final String SERIALIZED_NAME_PRICE = "price";
  @SerializedName(SERIALIZED_NAME_PRICE)
  private Double price;

  /**
   * Same type as the enclosing class, so items can nest to any depth. Comparison and printing walk
   * the nested items, and they end only if no item contains itself.
   */
  public static final String SERIALIZED_NAME_SUB_ITEMS = "subItems";
  @SerializedName(SERIALIZED_NAME_SUB_ITEMS)
  private List<APIMenuItem> subItems = null;

  public static final String SERIALIZED_NAME_UNAVAILABLE = "unavailable";
  @SerializedName(SERIALIZED_NAME_UNAVAILABLE)
  private Boolean unavailable;

  public APIMenuItem additionalProductDataSections(List<String> additionalProductDataSections) {
    
    
    this.additionalProductDataSections = additionalProductDataSections;
    return this;
  }

  /**
   * Adds the string after lazily creating the list. A null argument is stored as an element, not
   * rejected.
   */
  public APIMenuItem addAdditionalProductDataSectionsItem(String additionalProductDataSectionsItem) {
    if (this.additionalProductDataSections == null) {
      this.additionalProductDataSections = new ArrayList<>();
    }
    this.additionalProductDataSections.add(additionalProductDataSectionsItem);
    return this;
  }

   /**
   * Get additionalProductDataSections
   * @return additionalProductDataSections
  **/
  public List<String> getAdditionalProductDataSections() {
    return additionalProductDataSections;
  }


  public void setAdditionalProductDataSections(List<String> additionalProductDataSections) {
    this.additionalProductDataSections = additionalProductDataSections;
  }


  public APIMenuItem calorieStatement(String calorieStatement) {
    
    
    this.calorieStatement = calorieStatement;
    return this;
  }

   /**
   * Get calorieStatement
   * @return calorieStatement
  **/
  public String getCalorieStatement() {
    return calorieStatement;
  }


  public void setCalorieStatement(String calorieStatement) {
    this.calorieStatement = calorieStatement;
  }


  public APIMenuItem description(String description) {
    
    
    this.description = description;
    return this;
  }

   /**
   * Get description
   * @return description
  **/
  public String getDescription() {
    return description;
  }


  public void setDescription(String description) {
    this.description = description;
  }


  public APIMenuItem id(String id) {
    
    
    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  public String getId() {
    return id;
  }


  public void setId(String id) {
    this.id = id;
  }


  /**
   * Named like the field, so the matching getter is getIsAgeRestricted rather than
   * isAgeRestricted.
   */
  public APIMenuItem isAgeRestricted(Boolean isAgeRestricted) {
    
    
    this.isAgeRestricted = isAgeRestricted;
    return this;
  }

   /**
   * Get isAgeRestricted
   * @return isAgeRestricted
  **/
  public Boolean getIsAgeRestricted() {
    return isAgeRestricted;
  }


  public void setIsAgeRestricted(Boolean isAgeRestricted) {
    this.isAgeRestricted = isAgeRestricted;
  }


  public APIMenuItem mainImage(APIImageSpecification mainImage) {
    
    
    this.mainImage = mainImage;
    return this;
  }

   /**
   * Get mainImage
   * @return mainImage
  **/
  public APIImageSpecification getMainImage() {
    return mainImage;
  }


  public void setMainImage(APIImageSpecification mainImage) {
    this.mainImage = mainImage;
  }


  public APIMenuItem name(String name) {
    
    
    this.name = name;
    return this;
  }

   /**
   * Get name
   * @return name
  **/
  public String getName() {
    return name;
  }


  public void setName(String name) {
    this.name = name;
  }


  public APIMenuItem optionCategories(List<APIOptionCategory> optionCategories) {
    
    
    this.optionCategories = optionCategories;
    return this;
  }

  public APIMenuItem addOptionCategoriesItem(APIOptionCategory optionCategoriesItem) {
    if (this.optionCategories == null) {
      this.optionCategories = new ArrayList<>();
    }
    this.optionCategories.add(optionCategoriesItem);
    return this;
  }

   /**
   * Get optionCategories
   * @return optionCategories
  **/
  public List<APIOptionCategory> getOptionCategories() {
    return optionCategories;
  }


  public void setOptionCategories(List<APIOptionCategory> optionCategories) {
    this.optionCategories = optionCategories;
  }


  /**
   * Accepts null, which clears the price, and nothing here rejects negative values.
   */
  public APIMenuItem price(Double price) {
    
    
    this.price = price;
    return this;
  }

   /**
   * Get price
   * @return price
  **/
  public Double getPrice() {
    return price;
  }


  public void setPrice(Double price) {
    this.price = price;
  }


  public APIMenuItem subItems(List<APIMenuItem> subItems) {
    
    
    this.subItems = subItems;
    return this;
  }

  /**
   * Example: new APIMenuItem().addSubItemsItem(a).addSubItemsItem(b) leaves subItems as [a, b]. A
   * later subItems(list) call replaces both.
   */
  public APIMenuItem addSubItemsItem(APIMenuItem subItemsItem) {
    if (this.subItems == null) {
      this.subItems = new ArrayList<>();
    }
    this.subItems.add(subItemsItem);
    return this;
  }

   /**
   * Get subItems
   * @return subItems
  **/
  public List<APIMenuItem> getSubItems() {
    // Returns the live list, not a copy, so adding to it changes this item and its hash code.
    return subItems;
  }


  public void setSubItems(List<APIMenuItem> subItems) {
    this.subItems = subItems;
  }


  /**
   * Another three-state Boolean, where null and false are unequal in equals.
   */
  public APIMenuItem unavailable(Boolean unavailable) {
    
    
    this.unavailable = unavailable;
    return this;
  }

   /**
   * Get unavailable
   * @return unavailable
  **/
  public Boolean getUnavailable() {
    return unavailable;
  }


  public void setUnavailable(Boolean unavailable) {
    this.unavailable = unavailable;
  }


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIMenuItem apIMenuItem = (APIMenuItem) o;
    // Compares fields in declaration order and stops at the first difference. Lists must match
    // element by element in the same order.
    return Objects.equals(this.additionalProductDataSections, apIMenuItem.additionalProductDataSections) &&
        Objects.equals(this.calorieStatement, apIMenuItem.calorieStatement) &&
        Objects.equals(this.description, apIMenuItem.description) &&
        Objects.equals(this.id, apIMenuItem.id) &&
        Objects.equals(this.isAgeRestricted, apIMenuItem.isAgeRestricted) &&
        Objects.equals(this.mainImage, apIMenuItem.mainImage) &&
        Objects.equals(this.name, apIMenuItem.name) &&
        Objects.equals(this.optionCategories, apIMenuItem.optionCategories) &&
        Objects.equals(this.price, apIMenuItem.price) &&
        Objects.equals(this.subItems, apIMenuItem.subItems) &&
        Objects.equals(this.unavailable, apIMenuItem.unavailable);
  }

  @Override
  public int hashCode() {
    // Combines all eleven field hashes through Objects.hash, the same fields equals checks, so a
    // change to any field alters the result.
    return Objects.hash(additionalProductDataSections, calorieStatement, description, id, isAgeRestricted, mainImage, name, optionCategories, price, subItems, unavailable);
  }


  @Override
  public String toString() {
    // Prints every field and expands nested sub-items and option categories fully, so the output
    // length grows with the item tree.
    return "class APIMenuItem {\n" +
        "    additionalProductDataSections: " + toIndentedString(additionalProductDataSections) + "\n" +
        "    calorieStatement: " + toIndentedString(calorieStatement) + "\n" +
        "    description: " + toIndentedString(description) + "\n" +
        "    id: " + toIndentedString(id) + "\n" +
        "    isAgeRestricted: " + toIndentedString(isAgeRestricted) + "\n" +
        "    mainImage: " + toIndentedString(mainImage) + "\n" +
        "    name: " + toIndentedString(name) + "\n" +
        "    optionCategories: " + toIndentedString(optionCategories) + "\n" +
        "    price: " + toIndentedString(price) + "\n" +
        "    subItems: " + toIndentedString(subItems) + "\n" +
        "    unavailable: " + toIndentedString(unavailable) + "\n" +
        "}";
  }

  /**
   * Called for every field in toString. Nested objects print through their own toString, and each
   * line after the first moves four spaces right so the block stays under its key.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
