/*
 * Pairs a bearer token with the id of its user, both nullable strings that Gson binds to the JSON
 * keys in the SERIALIZED_NAME constants. Either can be set through a chained method that returns
 * this or through a plain setter, and is read back through its getter without any check. Two
 * instances are equal, and hash alike, only when both the token and the user id match.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * Answer to a log-in: the token later requests send as "Authorization: Bearer <token>", and the
 * id of the user it belongs to.
 */
public class APIUserAuthenticationToken implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * The JSON key for the token comes from this constant, so the field name can change without
   * changing the wire format.
   */
  public static final String SERIALIZED_NAME_AUTHENTICATION_TOKEN = "authenticationToken";
  @SerializedName(SERIALIZED_NAME_AUTHENTICATION_TOKEN)
  private String authenticationToken;

  public static final String SERIALIZED_NAME_USER_ID = "userId";
  @SerializedName(SERIALIZED_NAME_USER_ID)
  private String userId;

  /**
   * Returns this, so the token and the user id can both be set in one chained expression.
   */
  public APIUserAuthenticationToken authenticationToken(String authenticationToken) {
    this.authenticationToken = authenticationToken;
    return this;
  }

  /**
   * Get authenticationToken
   * @return authenticationToken
   */
  public String getAuthenticationToken() {
    return authenticationToken;
  }

  public void setAuthenticationToken(String authenticationToken) {
    this.authenticationToken = authenticationToken;
  }

  public APIUserAuthenticationToken userId(String userId) {
    this.userId = userId;
    return this;
  }

  /**
   * Get userId
   * @return userId
   */
  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Because the classes must match exactly, an instance of any subclass is never equal to this
    // type.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIUserAuthenticationToken aPIUserAuthenticationToken = (APIUserAuthenticationToken) o;
    return Objects.equals(this.authenticationToken, aPIUserAuthenticationToken.authenticationToken) &&
        Objects.equals(this.userId, aPIUserAuthenticationToken.userId);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so equal tokens always share a hash.
    return Objects.hash(authenticationToken, userId);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APIUserAuthenticationToken {\n");
    sb.append("    authenticationToken: ").append(toIndentedString(authenticationToken)).append("\n");
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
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
