/*
 * Stateless: equals, hashCode and toString give the same answer for every instance.
 */
package org.openapitools.client.model;

import java.io.Serializable;

/**
 * The app reads and writes none of its fields, so it holds none; any JSON object reads as one.
 */
public class APITimeOfDay implements Serializable {
  private static final long serialVersionUID = 1L;

  @Override
  public boolean equals(Object o) {
    // Any instance of exactly this class is equal; null and subclass instances are not.
    return this == o || (o != null && getClass() == o.getClass());
  }

  @Override
  public int hashCode() {
    return APITimeOfDay.class.hashCode();
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class APITimeOfDay {\n");
    // Prints an empty class block, as there are no fields to list.
    sb.append("}");
    return sb.toString();
  }
}
