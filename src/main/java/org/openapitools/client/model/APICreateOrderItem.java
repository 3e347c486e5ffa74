/*
 * Gson request model for one basket line: a menu item id, a list of option selections and a
 * quantity. The list can be replaced whole through the fluent method or the setter, or grown one
 * entry at a time through addOptionCategorySelectionStateItem, which creates it on first use.
 * equals, hashCode and toString cover all three fields, and APICreateBasket relies on this equals
 * when it compares baskets.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * An item to add to a basket: the menu item, its chosen options and the quantity.
 */
public class APICreateOrderItem implements Serializable {
  private static final long serialVersionUID = 1L;

  public static final String SERIALIZED_NAME_MENU_ITEM_ID = "menuItemId";
  @SerializedName(SERIALIZED_NAME_MENU_ITEM_ID)
  private String menuItemId;

  public static final String SERIALIZED_NAME_OPTION_CATEGORY_SELECTION_STATE = "optionCategorySelectionState";
  /**
   * Starts as null, not as an empty list, so an item built without options has no list at all. A
   * null list and an empty list are not equal.
   */
  @SerializedName(SERIALIZED_NAME_OPTION_CATEGORY_SELECTION_STATE)
  private List<APIOptionCategorySelectionState> optionCategorySelectionState = null;

  public static final String SERIALIZED_NAME_QUANTITY = "quantity";
  /**
   * A boxed Integer with no check here, so a zero, negative or null quantity goes out as set.
   */
  @SerializedName(SERIALIZED_NAME_QUANTITY)
  private Integer quantity;

  public APICreateOrderItem menuItemId(String menuItemId) {
    this.menuItemId = menuItemId;
    return this;
  }

  /**
   * Get menuItemId
   * @return menuItemId
   */
  public String getMenuItemId() {
    return menuItemId;
  }

  public void setMenuItemId(String menuItemId) {
    this.menuItemId = menuItemId;
  }

  public APICreateOrderItem optionCategorySelectionState(List<APIOptionCategorySelectionState> optionCategorySelectionState) {
    // Keeps the given list itself, not a copy, so later adds made through this object also change
    // the caller's list.
    this.optionCategorySelectionState = optionCategorySelectionState;
    return this;
  }

  public APICreateOrderItem addOptionCategorySelectionStateItem(APIOptionCategorySelectionState optionCategorySelectionStateItem) {
    // Creates an ArrayList on first use so the first add works on a fresh item; for example, two
    // adds on a new item give a list of size 2.
    if (this.optionCategorySelectionState == null) {
      this.optionCategorySelectionState = new ArrayList<>();
    }
    // Appends to whatever list is held, including one passed in earlier; duplicates are kept.
    this.optionCategorySelectionState.add(optionCategorySelectionStateItem);
    return this;
  }

  /**
   * Get optionCategorySelectionState
   * @return optionCategorySelectionState
   */
  public List<APIOptionCategorySelectionState> getOptionCategorySelectionState() {
    return optionCategorySelectionState;
  }

  public void setOptionCategorySelectionState(List<APIOptionCategorySelectionState> optionCategorySelectionState) {
    this.optionCategorySelectionState = optionCategorySelectionState;
  }

  public APICreateOrderItem quantity(Integer quantity) {
    this.quantity = quantity;
    return this;
  }

  /**
   * Get quantity
   * @return quantity
   */
  public Integer getQuantity() {
    return quantity;
  }

  public void setQuantity(Integer quantity) {
    this.quantity = quantity;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APICreateOrderItem aPICreateOrderItem = (APICreateOrderItem) o;
    // Lists are compared element by element in order, so the same options in a different order
    // make two items unequal.
    return Objects.equals(this.menuItemId, aPICreateOrderItem.menuItemId) &&
        Objects.equals(this.optionCategorySelectionState, aPICreateOrderItem.optionCategorySelectionState) &&
        Objects.equals(this.quantity, aPICreateOrderItem.quantity);
  }

  @Override
  public int hashCode() {
    return Objects.hash(menuItemId, optionCategorySelectionState, quantity);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APICreateOrderItem {\n");
    sb.append("    menuItemId: ").append(toIndentedString(menuItemId)).append("\n");
    sb.append("    optionCategorySelectionState: ").append(toIndentedString(optionCategorySelectionState)).append("\n");
    sb.append("    quantity: ").append(toIndentedString(quantity)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
