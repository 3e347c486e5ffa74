/*
 * Wraps a single nullable Integer under the JSON key value, so an integer can travel as an object
 * rather than a bare number. The value method sets it and returns this for chaining. equals
 * compares only that field, so two wrappers holding null are equal.
 */
package org.openapitools.client.model;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

  public class APIInteger implements Serializable {
    private static final long serialVersionUID = 1L;

    public static final String SERIALIZED_NAME_VALUE = "value";
    @SerializedName(SERIALIZED_NAME_VALUE)
    private Integer value;

    public APIInteger value(Integer value) {
      
      
      this.value = value;
      return this;
    }

     /**
     * Get value
     * @return value
    **/
    public Integer getValue() {
      return value;
    }


    public void setValue(Integer value) {
      this.value = value;
    }


    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (o == null || getClass() != o.getClass()) {
        return false;
      }
      APIInteger apIInteger = (APIInteger) o;
      return Objects.equals(this.value, apIInteger.value);
    }

    @Override
    public int hashCode() {
      // Objects.hash wraps the value in an array, so the result is 31 plus the Integer's hash, and
      // a null value hashes to 31.
      return Objects.hash(value);
    }


    @Override
    public String toString() {
      return "class APIInteger {\n" +
          "    value: " + toIndentedString(value) + "\n" +
          "}";
    }

    private String toIndentedString(Object o) {
      if (o == null) {
        return "null";
      }
      return o.toString().replace("\n", "\n    ");
    }
  }
