/*
 * Request body for registering the client, built either by chaining the fluent methods client,
 * version and build, or through the setters. Gson maps each field to the JSON key held in the
 * matching SERIALIZED_NAME constant. The nested ClientEnum converts itself to and from its string
 * through its own adapter. No field is validated or required, so any of them may be null when the
 * object is sent.
 */
package org.openapitools.client.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.Objects;

/**
 * Registers the app's client kind, version and build at start.
 */
public class APIRegisterClientRequest implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Read and written as the value string; any other string throws IllegalArgumentException.
   */
  @JsonAdapter(ClientEnum.Adapter.class)
  public enum ClientEnum {
    ANDROID("ANDROID");

    private String value;

    ClientEnum(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }

    @Override
    public String toString() {
      return String.valueOf(value);
    }

    /**
     * Linear scan with case-sensitive equals: "ANDROID" returns ANDROID, while "android" or null
     * match nothing and throw.
     */
    public static ClientEnum fromValue(String value) {
      for (ClientEnum b : ClientEnum.values()) {
        if (b.value.equals(value)) {
          return b;
        }
      }
      throw new IllegalArgumentException("Unexpected value '" + value + "'");
    }

    public static class Adapter extends TypeAdapter<ClientEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final ClientEnum enumeration) throws IOException {
        // Writes the wire string from getValue rather than the constant's name, so renaming a
        // constant leaves the JSON unchanged as long as its value string stays the same.
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public ClientEnum read(final JsonReader jsonReader) throws IOException {
        // Any JSON string outside the known values makes fromValue throw; the exception propagates
        // out of the read, so the enclosing object is not produced.
        String value = jsonReader.nextString();
        return ClientEnum.fromValue(value);
      }
    }
  }

  public static final String SERIALIZED_NAME_CLIENT = "client";
  @SerializedName(SERIALIZED_NAME_CLIENT)
  private ClientEnum client;

  public static final String SERIALIZED_NAME_VERSION = "version";
  @SerializedName(SERIALIZED_NAME_VERSION)
  private String version;

  public static final String SERIALIZED_NAME_BUILD = "build";
  /**
   * Boxed Long so an unset build stays null and can be told apart from 0.
   */
  @SerializedName(SERIALIZED_NAME_BUILD)
  private Long build;

  /**
   * Fluent form of setClient: returns this so the three fields can be set in one chained
   * expression.
   */
  public APIRegisterClientRequest client(ClientEnum client) {
    this.client = client;
    return this;
  }

  /**
   * Get client
   * @return client
   */
  public ClientEnum getClient() {
    return client;
  }

  public void setClient(ClientEnum client) {
    this.client = client;
  }

  public APIRegisterClientRequest version(String version) {
    this.version = version;
    return this;
  }

  /**
   * Get version
   * @return version
   */
  public String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public APIRegisterClientRequest build(Long build) {
    this.build = build;
    return this;
  }

  /**
   * Get build
   * @return build
   */
  public Long getBuild() {
    return build;
  }

  public void setBuild(Long build) {
    this.build = build;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIRegisterClientRequest aPIRegisterClientRequest = (APIRegisterClientRequest) o;
    // Objects.equals treats two nulls as equal, so two requests with no fields set compare equal.
    return Objects.equals(this.client, aPIRegisterClientRequest.client) &&
        Objects.equals(this.version, aPIRegisterClientRequest.version) &&
        Objects.equals(this.build, aPIRegisterClientRequest.build);
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, keeping the two consistent for use in
    // hash sets and maps.
    return Objects.hash(client, version, build);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APIRegisterClientRequest {\n");
    sb.append("    client: ").append(toIndentedString(client)).append("\n");
    sb.append("    version: ").append(toIndentedString(version)).append("\n");
    sb.append("    build: ").append(toIndentedString(build)).append("\n");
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
    // Indents every line after the first by four spaces so a nested multi-line value lines up
    // inside this object's block; a value of two lines "a" and "b" comes out as "a", a newline,
    // four spaces, then "b".
    return o.toString().replace("\n", "\n    ");
  }
}
