/*
 * Carries a new first name and surname as nullable strings that Gson maps to the JSON keys in the
 * SERIALIZED_NAME constants. Each name can be set through a chained method that returns this or
 * through a void setter, and read through a getter. Nothing requires both names to be set, so a
 * request may carry one name, both or neither.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Changes a user's first name and surname.
 */
public class APIUserNameChangeRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * This is the same key as APIUser's firstName constant, so both classes read and write the name
   * under firstName.
   */
  public static final String SERIALIZED_NAME_FIRST_NAME = "firstName";
  @SerializedName(SERIALIZED_NAME_FIRST_NAME)
  private String firstName;

  public static final String SERIALIZED_NAME_SURNAME = "surname";
  @SerializedName(SERIALIZED_NAME_SURNAME)
  private String surname;

  public APIUserNameChangeRequest firstName(String firstName) {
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

  public APIUserNameChangeRequest surname(String surname) {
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

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // A null argument or a different runtime class, subclasses included, gives false before any
    // field is read.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIUserNameChangeRequest aPIUserNameChangeRequest = (APIUserNameChangeRequest) o;
    return Objects.equals(this.firstName, aPIUserNameChangeRequest.firstName) &&
        Objects.equals(this.surname, aPIUserNameChangeRequest.surname);
  }

  @Override
  public int hashCode() {
    // Two requests that are equal in both names always produce the same hash here.
    return Objects.hash(firstName, surname);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APIUserNameChangeRequest {\n");
    sb.append("    firstName: ").append(toIndentedString(firstName)).append("\n");
    sb.append("    surname: ").append(toIndentedString(surname)).append("\n");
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
