/*
 * Holds one order as exchanged with the server in JSON. Gson maps each field to the key in its
 * SERIALIZED_NAME constant, and the nested TypeEnum converts through its own adapter. Money
 * amounts, names, contact details, time-slot strings and the status are all stored exactly as
 * sent; no method computes or cross-checks them. Nested vendor, item and address objects are held
 * by reference, and equals, hashCode and toString walk all twenty fields, relying on the nested
 * objects' own methods.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * An order: the vendor, the customer's contact details, the items and the charges, the chosen
 * time slot and its status. type is sent by name (DELIVERY or COLLECTION).
 */
public class APIOrder implements Serializable {
  /**
   * Fixed at 1L. For Java serialization of an order to succeed, every non-null nested object must
   * also be Serializable; otherwise writing throws NotSerializableException.
   */
  private static final long serialVersionUID = 1L;

  /**
   * Read and written as the value string; any other string throws IllegalArgumentException.
   */
  @JsonAdapter(TypeEnum.Adapter.class)
  public enum TypeEnum {
    /**
     * Each constant carries the exact string used on the wire. fromValue and the adapter use the
     * value field, not the constant name, so renaming a constant alone would not change the JSON.
     */
    DELIVERY("DELIVERY"),
    COLLECTION("COLLECTION");

    /**
     * Set once by the constructor and never reassigned.
     */
    private String value;

    TypeEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    /**
     * Returns the wire string rather than the constant name, so concatenation and toIndentedString
     * show the value as sent.
     */
    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Scans both constants and compares with String.equals, so matching is case-sensitive and
     * delivery fails. A null argument matches nothing and reaches the throw with the message
     * Unexpected value 'null'.
     */
    public static TypeEnum fromValue(String value) {
      for (TypeEnum b : TypeEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<TypeEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final TypeEnum enumeration) throws IOException {
        // Writes the value as a JSON string, so COLLECTION becomes "COLLECTION".
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public TypeEnum read(final JsonReader jsonReader) throws IOException {
        // nextString also accepts a number token and returns its text, which then fails fromValue.
        // The exception propagates out of read instead of producing a null type.
        String value = jsonReader.nextString();
        return TypeEnum.fromValue(value);
      }
    }
  }

  /**
   * A boxed Long, so null is possible when the JSON lacks the key, and unboxing it then throws
   * NullPointerException.
   */
  public static final String SERIALIZED_NAME_ID = "id";
  @SerializedName(SERIALIZED_NAME_ID)
  private Long id;

  public static final String SERIALIZED_NAME_TYPE = "type";
  @SerializedName(SERIALIZED_NAME_TYPE)
  private TypeEnum type;

  /**
   * Free text, unlike type: any status string from the server is kept without checking it against
   * a fixed set.
   */
  public static final String SERIALIZED_NAME_STATUS = "status";
  @SerializedName(SERIALIZED_NAME_STATUS)
  private String status;

  /**
   * java.util.Date is mutable and held by reference. Changing the object returned by
   * getSubmittedDate changes this order's equality and hash.
   */
  public static final String SERIALIZED_NAME_SUBMITTED_DATE = "submittedDate";
  @SerializedName(SERIALIZED_NAME_SUBMITTED_DATE)
  private Date submittedDate;

  public static final String SERIALIZED_NAME_VENDOR = "vendor";
  @SerializedName(SERIALIZED_NAME_VENDOR)
  private APIVendor vendor;

  /**
   * Starts null rather than empty. addItemsItem creates the list on first use, while items and
   * setItems store the caller's list itself.
   */
  public static final String SERIALIZED_NAME_ITEMS = "items";
  @SerializedName(SERIALIZED_NAME_ITEMS)
  private List<APIOrderItem> items = null;

  /**
   * The four amounts are separate boxed Doubles, and any of them may be null. Nothing here checks
   * that total equals subTotal plus deliveryCharge plus serviceFee.
   */
  public static final String SERIALIZED_NAME_SUB_TOTAL = "subTotal";
  @SerializedName(SERIALIZED_NAME_SUB_TOTAL)
  private Double subTotal;

  public static final String SERIALIZED_NAME_DELIVERY_CHARGE = "deliveryCharge";
  @SerializedName(SERIALIZED_NAME_DELIVERY_CHARGE)
  private Double deliveryCharge;

  public static final String SERIALIZED_NAME_SERVICE_FEE = "serviceFee";
  @SerializedName(SERIALIZED_NAME_SERVICE_FEE)
  private Double serviceFee;

  public static final String SERIALIZED_NAME_TOTAL = "total";
  @SerializedName(SERIALIZED_NAME_TOTAL)
  private Double total;

  public static final String SERIALIZED_NAME_DELIVERY_ADDRESS = "deliveryAddress";
  @SerializedName(SERIALIZED_NAME_DELIVERY_ADDRESS)
  private APIAddress deliveryAddress;

  public static final String SERIALIZED_NAME_FIRST_NAME = "firstName";
  @SerializedName(SERIALIZED_NAME_FIRST_NAME)
  private String firstName;

  public static final String SERIALIZED_NAME_SURNAME = "surname";
  @SerializedName(SERIALIZED_NAME_SURNAME)
  private String surname;

  public static final String SERIALIZED_NAME_EMAIL_ADDRESS = "emailAddress";
  @SerializedName(SERIALIZED_NAME_EMAIL_ADDRESS)
  private String emailAddress;

  public static final String SERIALIZED_NAME_TELEPHONE_NUMBER = "telephoneNumber";
  @SerializedName(SERIALIZED_NAME_TELEPHONE_NUMBER)
  private String telephoneNumber;

  public static final String SERIALIZED_NAME_SPECIAL_INSTRUCTIONS = "specialInstructions";
  @SerializedName(SERIALIZED_NAME_SPECIAL_INSTRUCTIONS)
  private String specialInstructions;

  /**
   * A plain string, not an enum, so any value the server sends is accepted.
   */
  public static final String SERIALIZED_NAME_PAYMENT_METHOD = "paymentMethod";
  @SerializedName(SERIALIZED_NAME_PAYMENT_METHOD)
  private String paymentMethod;

  /**
   * selectedTimeSlot and systemUpdatedTimeSlot are two independent strings. Setting one never
   * touches the other, and both take part in equals.
   */
  public static final String SERIALIZED_NAME_SELECTED_TIME_SLOT = "selectedTimeSlot";
  @SerializedName(SERIALIZED_NAME_SELECTED_TIME_SLOT)
  private String selectedTimeSlot;

  public static final String SERIALIZED_NAME_SYSTEM_UPDATED_TIME_SLOT = "systemUpdatedTimeSlot";
  @SerializedName(SERIALIZED_NAME_SYSTEM_UPDATED_TIME_SLOT)
  private String systemUpdatedTimeSlot;

  /**
   * Kept as the text sent, not parsed into a time.
   */
  public static final String SERIALIZED_NAME_ORDER_ETA = "orderETA";
  @SerializedName(SERIALIZED_NAME_ORDER_ETA)
  private String orderETA;

  /**
   * Like every chainable method here, it assigns and returns this, for example new
   * APIOrder().id(42L).type(TypeEnum.DELIVERY).total(12.5).
   */
  public APIOrder id(Long id) {
    this.id = id;
    return this;
  }

  /**
   * Get id
   * @return id
   */
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }

  /**
   * Takes the enum, so only DELIVERY, COLLECTION or null can be stored. Strings are converted only
   * by the adapter during JSON reading.
   */
  public APIOrder type(TypeEnum type) {
    this.type = type;
    return this;
  }

  /**
   * Get type
   * @return type
   */
  public TypeEnum getType() {
    return type;
  }

  public void setType(TypeEnum type) {
    this.type = type;
  }

  public APIOrder status(String status) {
    this.status = status;
    return this;
  }

  /**
   * Get status
   * @return status
   */
  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  /**
   * Stores the given Date itself, not a copy.
   */
  public APIOrder submittedDate(Date submittedDate) {
    this.submittedDate = submittedDate;
    return this;
  }

  /**
   * Get submittedDate
   * @return submittedDate
   */
  public Date getSubmittedDate() {
    return submittedDate;
  }

  public void setSubmittedDate(Date submittedDate) {
    this.submittedDate = submittedDate;
  }

  public APIOrder vendor(APIVendor vendor) {
    this.vendor = vendor;
    return this;
  }

  /**
   * Get vendor
   * @return vendor
   */
  public APIVendor getVendor() {
    return vendor;
  }

  public void setVendor(APIVendor vendor) {
    this.vendor = vendor;
  }

  public APIOrder items(List<APIOrderItem> items) {
    this.items = items;
    return this;
  }

  /**
   * Lazily creates an ArrayList so items can be appended to a fresh order; two calls on a new
   * APIOrder leave a list of size two. If items was set to an unmodifiable list, add throws
   * UnsupportedOperationException.
   */
  public APIOrder addItemsItem(APIOrderItem itemsItem) {
    if (this.items == null) {
      this.items = new ArrayList<>();
    }
    this.items.add(itemsItem);
    return this;
  }

  /**
   * Get items
   * @return items
   */
  public List<APIOrderItem> getItems() {
    // Returns the stored list, not a copy, so adding to it changes this order directly.
    return items;
  }

  public void setItems(List<APIOrderItem> items) {
    this.items = items;
  }

  public APIOrder subTotal(Double subTotal) {
    this.subTotal = subTotal;
    return this;
  }

  /**
   * Get subTotal
   * @return subTotal
   */
  public Double getSubTotal() {
    return subTotal;
  }

  public void setSubTotal(Double subTotal) {
    this.subTotal = subTotal;
  }

  public APIOrder deliveryCharge(Double deliveryCharge) {
    this.deliveryCharge = deliveryCharge;
    return this;
  }

  /**
   * Get deliveryCharge
   * @return deliveryCharge
   */
  public Double getDeliveryCharge() {
    return deliveryCharge;
  }

  public void setDeliveryCharge(Double deliveryCharge) {
    this.deliveryCharge = deliveryCharge;
  }

  public APIOrder serviceFee(Double serviceFee) {
    this.serviceFee = serviceFee;
    return this;
  }

  /**
   * Get serviceFee
   * @return serviceFee
   */
  public Double getServiceFee() {
    return serviceFee;
  }

  public void setServiceFee(Double serviceFee) {
    this.serviceFee = serviceFee;
  }

  public APIOrder total(Double total) {
    this.total = total;
    return this;
  }

  /**
   * Get total
   * @return total
   */
  public Double getTotal() {
    return total;
  }

  public void setTotal(Double total) {
    this.total = total;
  }

  public APIOrder deliveryAddress(APIAddress deliveryAddress) {
    this.deliveryAddress = deliveryAddress;
    return this;
  }

  /**
   * Get deliveryAddress
   * @return deliveryAddress
   */
  public APIAddress getDeliveryAddress() {
    return deliveryAddress;
  }

  public void setDeliveryAddress(APIAddress deliveryAddress) {
    this.deliveryAddress = deliveryAddress;
  }

  public APIOrder firstName(String firstName) {
    this.firstName = firstName;
    return this;
  }

  /**
   * Get firstName
   * @return firstName
   */
  public String getFirstName() {
    return firstName;
  }

  public void setFirstName(String firstName) {
    this.firstName = firstName;
  }

  public APIOrder surname(String surname) {
    this.surname = surname;
    return this;
  }

  /**
   * Get surname
   * @return surname
   */
  public String getSurname() {
    return surname;
  }

  public void setSurname(String surname) {
    this.surname = surname;
  }

  public APIOrder emailAddress(String emailAddress) {
    this.emailAddress = emailAddress;
    return this;
  }

  /**
   * Get emailAddress
   * @return emailAddress
   */
  public String getEmailAddress() {
    return emailAddress;
  }

  public void setEmailAddress(String emailAddress) {
    this.emailAddress = emailAddress;
  }

  public APIOrder telephoneNumber(String telephoneNumber) {
    this.telephoneNumber = telephoneNumber;
    return this;
  }

  /**
   * Get telephoneNumber
   * @return telephoneNumber
   */
  public String getTelephoneNumber() {
    return telephoneNumber;
  }

  public void setTelephoneNumber(String telephoneNumber) {
    this.telephoneNumber = telephoneNumber;
  }

  public APIOrder specialInstructions(String specialInstructions) {
    this.specialInstructions = specialInstructions;
    return this;
  }

  /**
   * Get specialInstructions
   * @return specialInstructions
   */
  public String getSpecialInstructions() {
    return specialInstructions;
  }

  public void setSpecialInstructions(String specialInstructions) {
    this.specialInstructions = specialInstructions;
  }

  public APIOrder paymentMethod(String paymentMethod) {
    this.paymentMethod = paymentMethod;
    return this;
  }

  /**
   * Get paymentMethod
   * @return paymentMethod
   */
  public String getPaymentMethod() {
    return paymentMethod;
  }

  public void setPaymentMethod(String paymentMethod) {
    this.paymentMethod = paymentMethod;
  }

  public APIOrder selectedTimeSlot(String selectedTimeSlot) {
    this.selectedTimeSlot = selectedTimeSlot;
    return this;
  }

  /**
   * Get selectedTimeSlot
   * @return selectedTimeSlot
   */
  public String getSelectedTimeSlot() {
    return selectedTimeSlot;
  }

  public void setSelectedTimeSlot(String selectedTimeSlot) {
    this.selectedTimeSlot = selectedTimeSlot;
  }

  public APIOrder systemUpdatedTimeSlot(String systemUpdatedTimeSlot) {
    this.systemUpdatedTimeSlot = systemUpdatedTimeSlot;
    return this;
  }

  /**
   * Get systemUpdatedTimeSlot
   * @return systemUpdatedTimeSlot
   */
  public String getSystemUpdatedTimeSlot() {
    return systemUpdatedTimeSlot;
  }

  public void setSystemUpdatedTimeSlot(String systemUpdatedTimeSlot) {
    this.systemUpdatedTimeSlot = systemUpdatedTimeSlot;
  }

  public APIOrder orderETA(String orderETA) {
    this.orderETA = orderETA;
    return this;
  }

  /**
   * Get orderETA
   * @return orderETA
   */
  public String getOrderETA() {
    return orderETA;
  }

  public void setOrderETA(String orderETA) {
    this.orderETA = orderETA;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Requires an exact class match through getClass, so a subclass instance never equals an
    // APIOrder.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIOrder aPIOrder = (APIOrder) o;
    // Makes twenty comparisons through Objects.equals. The nested vendor, items and address
    // delegate to their own equals, items compares in order, and a null list differs from an empty
    // one.
    return Objects.equals(this.id, aPIOrder.id) &&
        Objects.equals(this.type, aPIOrder.type) &&
        Objects.equals(this.status, aPIOrder.status) &&
        Objects.equals(this.submittedDate, aPIOrder.submittedDate) &&
        Objects.equals(this.vendor, aPIOrder.vendor) &&
        Objects.equals(this.items, aPIOrder.items) &&
        Objects.equals(this.subTotal, aPIOrder.subTotal) &&
        Objects.equals(this.deliveryCharge, aPIOrder.deliveryCharge) &&
        Objects.equals(this.serviceFee, aPIOrder.serviceFee) &&
        Objects.equals(this.total, aPIOrder.total) &&
        Objects.equals(this.deliveryAddress, aPIOrder.deliveryAddress) &&
        Objects.equals(this.firstName, aPIOrder.firstName) &&
        Objects.equals(this.surname, aPIOrder.surname) &&
        Objects.equals(this.emailAddress, aPIOrder.emailAddress) &&
        Objects.equals(this.telephoneNumber, aPIOrder.telephoneNumber) &&
        Objects.equals(this.specialInstructions, aPIOrder.specialInstructions) &&
        Objects.equals(this.paymentMethod, aPIOrder.paymentMethod) &&
        Objects.equals(this.selectedTimeSlot, aPIOrder.selectedTimeSlot) &&
        Objects.equals(this.systemUpdatedTimeSlot, aPIOrder.systemUpdatedTimeSlot) &&
        Objects.equals(this.orderETA, aPIOrder.orderETA);
  }

  @Override
  public int hashCode() {
    // Hashes the same twenty fields as equals in one varargs call, so equal orders get equal
    // hashes. Mutating any field, including the shared Date or item list, changes the result.
    return Objects.hash(id, type, status, submittedDate, vendor, items, subTotal, deliveryCharge, serviceFee, total, deliveryAddress, firstName, surname, emailAddress, telephoneNumber, specialInstructions, paymentMethod, selectedTimeSlot, systemUpdatedTimeSlot, orderETA);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APIOrder {\n");
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    submittedDate: ").append(toIndentedString(submittedDate)).append("\n");
    // Nested objects print through their own toString, and toIndentedString shifts their extra
    // lines four spaces right so they sit inside this block.
    sb.append("    vendor: ").append(toIndentedString(vendor)).append("\n");
    sb.append("    items: ").append(toIndentedString(items)).append("\n");
    sb.append("    subTotal: ").append(toIndentedString(subTotal)).append("\n");
    sb.append("    deliveryCharge: ").append(toIndentedString(deliveryCharge)).append("\n");
    sb.append("    serviceFee: ").append(toIndentedString(serviceFee)).append("\n");
    sb.append("    total: ").append(toIndentedString(total)).append("\n");
    sb.append("    deliveryAddress: ").append(toIndentedString(deliveryAddress)).append("\n");
    sb.append("    firstName: ").append(toIndentedString(firstName)).append("\n");
    sb.append("    surname: ").append(toIndentedString(surname)).append("\n");
    sb.append("    emailAddress: ").append(toIndentedString(emailAddress)).append("\n");
    sb.append("    telephoneNumber: ").append(toIndentedString(telephoneNumber)).append("\n");
    sb.append("    specialInstructions: ").append(toIndentedString(specialInstructions)).append("\n");
    sb.append("    paymentMethod: ").append(toIndentedString(paymentMethod)).append("\n");
    sb.append("    selectedTimeSlot: ").append(toIndentedString(selectedTimeSlot)).append("\n");
    sb.append("    systemUpdatedTimeSlot: ").append(toIndentedString(systemUpdatedTimeSlot)).append("\n");
    sb.append("    orderETA: ").append(toIndentedString(orderETA)).append("\n");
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
    // For example, a nested toString of "x {\n  a\n}" becomes "x {\n      a\n    }", so its lines
    // sit under the key.
    return o.toString().replace("\n", "\n    ");
  }
}
