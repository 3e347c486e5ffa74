/*
 * Records whether a product suits five diets, each as a Gson-mapped Boolean flag: gluten-free,
 * halal, kosher, vegan and vegetarian. Each flag has a getter, a void setter and a fluent method
 * that returns this, and all three only read or overwrite the same field. equals, hashCode and
 * toString each cover all five flags.
 */
package org.openapitools.client.model;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * Product suitability for lifestyle.
 */
public class APIProductLifestyleSuitability implements Serializable
{
	/**
	 * These strings are the JSON keys Gson uses for the annotated fields; changing one changes
	 * what is read and written.
	 */
	public static final String SERIALIZED_NAME_GLUTEN_FREE = "glutenFree";
	public static final String SERIALIZED_NAME_HALAL = "halal";
	public static final String SERIALIZED_NAME_KOSHER = "kosher";
	public static final String SERIALIZED_NAME_VEGAN = "vegan";
	public static final String SERIALIZED_NAME_VEGETARIAN = "vegetarian";

	/**
	 * Boxed Boolean gives three states: true, false, or null when the value was not set or not
	 * received.
	 */
	@SerializedName(SERIALIZED_NAME_GLUTEN_FREE)
	private Boolean glutenFree;

	@SerializedName(SERIALIZED_NAME_HALAL)
	private Boolean halal;

	@SerializedName(SERIALIZED_NAME_KOSHER)
	private Boolean kosher;

	@SerializedName(SERIALIZED_NAME_VEGAN)
	private Boolean vegan;

	@SerializedName(SERIALIZED_NAME_VEGETARIAN)
	private Boolean vegetarian;

	/**
	 * Stored in serialized streams and checked on reading, so a stream written with a different
	 * value fails to load.
	 */
	private static final long	serialVersionUID	= 1L;

	/**
	 * Booleans print on one line, so the newline replacement has nothing to change here; a null
	 * flag prints as null.
	 */
	private String				toIndentedString(Object o)
	{
		if (o == null)
			return "null";

		return o.toString().replace("\n", "\n    ");
	}

	@Override
	public boolean equals(Object o)
	{
		
		if (this == o)
			return true;
		
		if (o == null || getClass() != o.getClass())
			return false;

		APIProductLifestyleSuitability suitability = (APIProductLifestyleSuitability)o;
		// Compares flag by flag and returns false at the first mismatch; null matches only null,
		// so glutenFree null against false makes the objects unequal.
		return !Objects.equals(this.glutenFree, suitability.glutenFree) ||
			!Objects.equals(this.halal, suitability.halal) ||
			!Objects.equals(this.kosher, suitability.kosher) ||
			!Objects.equals(this.vegan, suitability.vegan) ||
			!Objects.equals(this.vegetarian, suitability.vegetarian)
				? false
				: true;
	}

	public Boolean getGlutenFree()
	{
		return this.glutenFree;
	}

	public Boolean getHalal() {
		return this.halal;
	}

	public Boolean getKosher()
	{
		return this.kosher;
	}

	public Boolean getVegan()
	{
		return this.vegan;
	}

	public Boolean getVegetarian()
	{
		return this.vegetarian;
	}

	/**
	 * Fluent form of setGlutenFree, so calls can chain, e.g. new
	 * APIProductLifestyleSuitability().glutenFree(true).vegan(false) leaves the other three flags
	 * null.
	 */
	public APIProductLifestyleSuitability glutenFree(Boolean glutenFree)
	{
		this.glutenFree = glutenFree;
		return this;
	}

	public APIProductLifestyleSuitability halal(Boolean halal)
	{
		this.halal = halal;
		return this;
	}

	@Override
	public int hashCode()
	{
		// Hashes the same five fields that equals compares, so equal objects hash alike;
		// Objects.hash counts a null flag as 0.
		return Objects.hash(this.glutenFree, this.halal, this.kosher, this.vegan, this.vegetarian);
	}

	public APIProductLifestyleSuitability kosher(Boolean kosher)
	{
		this.kosher = kosher;
		return this;
	}

	public void setGlutenFree(Boolean glutenFree)
	{
		this.glutenFree = glutenFree;
	}

	public void setHalal(Boolean halal)
	{
		this.halal = halal;
	}

	public void setKosher(Boolean kosher)
	{
		this.kosher = kosher;
	}

	public void setVegan(Boolean vegan)
	{
		this.vegan = vegan;
	}

	public void setVegetarian(Boolean vegetarian)
	{
		this.vegetarian = vegetarian;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		// Builds one line per flag, indented four spaces, e.g. "    halal: true", between a class
		// header and a closing brace.
		sb.append("class APIProductLifestyleSuitability {\n");
		sb.append("    glutenFree: ").append(toIndentedString(this.glutenFree)).append("\n");
		sb.append("    halal: ").append(toIndentedString(this.halal)).append("\n");
		sb.append("    kosher: ").append(toIndentedString(this.kosher)).append("\n");
		sb.append("    vegan: ").append(toIndentedString(this.vegan)).append("\n");
		sb.append("    vegetarian: ").append(toIndentedString(this.vegetarian)).append("\n");
		sb.append("}");
		return sb.toString();
	}

	public APIProductLifestyleSuitability vegan(Boolean vegan)
	{
		this.vegan = vegan;
		return this;
	}

	public APIProductLifestyleSuitability vegetarian(Boolean vegetarian)
	{
		this.vegetarian = vegetarian;
		return this;
	}
}
