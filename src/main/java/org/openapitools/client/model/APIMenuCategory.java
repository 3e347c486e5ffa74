/*
 * One node of a recursive menu category tree. Besides its own id, name, description, anchor tag
 * and optional main image, a category holds child categories of the same type and the menu items
 * listed in it. Gson maps each field to the JSON key in its @SerializedName, and callers can build
 * a node by chaining the value methods or the add methods. Both lists start null and get an
 * ArrayList on the first add. equals, hashCode and toString recurse through child categories and
 * items, so each works on the whole subtree below the node.
 */
package org.openapitools.client.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class APIMenuCategory implements Serializable {
  private static final long serialVersionUID = 1L;

  public static final String SERIALIZED_NAME_ANCHOR_TAG = "anchorTag";
  @SerializedName(SERIALIZED_NAME_ANCHOR_TAG)
  private String anchorTag;

  /**
   * Same type as the enclosing class, so the data alone sets the nesting depth. The recursion in
   * equals, hashCode and toString ends only when no category contains itself.
   */
  public static final String SERIALIZED_NAME_CHILD_CATEGORIES = "childCategories";
  @SerializedName(SERIALIZED_NAME_CHILD_CATEGORIES)
  private List<APIMenuCategory> childCategories = null;

  public static final String SERIALIZED_NAME_DESCRIPTION = "description";
  @SerializedName(SERIALIZED_NAME_DESCRIPTION)
  private String description;

  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private String id;

  public static final String SERIALIZED_NAME_ITEMS = "items";
  @SerializedName(SERIALIZED_NAME_ITEMS)
  private List<APIMenuItem> items = null;

  /**
   * Null when absent. equals and hashCode hand this field to the image specification's own equals
   * and hashCode.
   */
  public static final String SERIALIZED_NAME_MAIN_IMAGE = "mainImage";
  @SerializedName(SERIALIZED_NAME_MAIN_IMAGE)
  private APIImageSpecification mainImage;

  public static final String SERIALIZED_NAME_NAME = "name";
  @SerializedName(SERIALIZED_NAME_NAME)
  private String name;

  public APIMenuCategory anchorTag(String anchorTag) {
    
    
    this.anchorTag = anchorTag;
    return this;
  }

   /**
   * Get anchorTag
   * @return anchorTag
  **/
  public String getAnchorTag() {
    return anchorTag;
  }


  public void setAnchorTag(String anchorTag) {
    this.anchorTag = anchorTag;
  }


  public APIMenuCategory childCategories(List<APIMenuCategory> childCategories) {
    
    
    this.childCategories = childCategories;
    return this;
  }

  /**
   * Example: on a new category, adding A and then B builds the list [A, B]. Order is kept, and
   * duplicates are appended, not merged.
   */
  public APIMenuCategory addChildCategoriesItem(APIMenuCategory childCategoriesItem) {
    if (this.childCategories == null) {
      this.childCategories = new ArrayList<>();
    }
    this.childCategories.add(childCategoriesItem);
    return this;
  }

   /**
   * Get childCategories
   * @return childCategories
  **/
  public List<APIMenuCategory> getChildCategories() {
    return childCategories;
  }


  public void setChildCategories(List<APIMenuCategory> childCategories) {
    this.childCategories = childCategories;
  }


  public APIMenuCategory description(String description) {
    
    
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


  public APIMenuCategory id(String id) {
    
    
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


  public APIMenuCategory items(List<APIMenuItem> items) {
    
    
    this.items = items;
    return this;
  }

  /**
   * Follows the same lazy creation rule as addChildCategoriesItem. If items(List) stored an
   * unmodifiable list, this add throws UnsupportedOperationException.
   */
  public APIMenuCategory addItemsItem(APIMenuItem itemsItem) {
    if (this.items == null) {
      this.items = new ArrayList<>();
    }
    this.items.add(itemsItem);
    return this;
  }

   /**
   * Get items
   * @return items
  **/
  public List<APIMenuItem> getItems() {
    return items;
  }


  public void setItems(List<APIMenuItem> items) {
    this.items = items;
  }


  public APIMenuCategory mainImage(APIImageSpecification mainImage) {
    
    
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


  public APIMenuCategory name(String name) {
    
    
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


  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIMenuCategory apIMenuCategory = (APIMenuCategory) o;
    // All seven fields must match, including list order and nested children, so two trees with the
    // same categories in another order are unequal.
    return Objects.equals(this.anchorTag, apIMenuCategory.anchorTag) &&
        Objects.equals(this.childCategories, apIMenuCategory.childCategories) &&
        Objects.equals(this.description, apIMenuCategory.description) &&
        Objects.equals(this.id, apIMenuCategory.id) &&
        Objects.equals(this.items, apIMenuCategory.items) &&
        Objects.equals(this.mainImage, apIMenuCategory.mainImage) &&
        Objects.equals(this.name, apIMenuCategory.name);
  }

  @Override
  public int hashCode() {
    // Mixes every field's hash. Mutating a child category after this node is put in a HashSet, or
    // used as a HashMap key, hides the node from lookups.
    return Objects.hash(anchorTag, childCategories, description, id, items, mainImage, name);
  }


  @Override
  public String toString() {
    return "class APIMenuCategory {\n" +
        "    anchorTag: " + toIndentedString(anchorTag) + "\n" +
        "    childCategories: " + toIndentedString(childCategories) + "\n" +
        "    description: " + toIndentedString(description) + "\n" +
        "    id: " + toIndentedString(id) + "\n" +
        "    items: " + toIndentedString(items) + "\n" +
        "    mainImage: " + toIndentedString(mainImage) + "\n" +
        "    name: " + toIndentedString(name) + "\n" +
        "}";
  }

  /**
   * Each nesting level adds four more spaces, because a child's text reaches here already indented
   * once and is shifted again.
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
