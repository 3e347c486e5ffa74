/*
 * Wraps a single warning string that Gson maps to and from the JSON key warning. It has a chained
 * method and a setter, and equals, hashCode and toString all depend on that one field.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class APIWarning implements Serializable
{
  private static final long serialVersionUID = 1L;

  public static final String SERIALIZED_NAME_WARNING = "warning";
  @SerializedName(SERIALIZED_NAME_WARNING)
  private String warning;

  public APIWarning()
  {
  }

  public APIWarning warning(String warning)
  {
    this.warning = warning;
    return this;
  }

  public String getWarning()
  {
    return warning;
  }

  public void setWarning(String warning)
  {
    this.warning = warning;
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    if (o == null || getClass() != o.getClass())
    {
      return false;
    }
    // The local shares the field's name, so warning.warning is the other object's text.
    APIWarning warning = (APIWarning)o;
    return Objects.equals(this.warning, warning.warning);
  }

  @Override
  public int hashCode()
  {
    // A null warning hashes to 31, because the single null element adds 0 to 31 times 1.
    return Objects.hash(warning);
  }

  @Override
  public String toString()
  {
	  // The text and closing brace pass to the final appends separately.
	  final String stateNearby = 
    	      new StringBuilder("class APIWarning {\n")
    	      .append("    warning: ").append(toIndentedString(warning)).append("\n}").toString()
    	      ;
    	  return stateNearby;
  }

  private String toIndentedString(Object o)
  {
    if (o == null)
    {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
