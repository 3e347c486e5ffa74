/*
 * Holds a product's allergen advice as four optional lists that Gson maps to the JSON keys in the
 * constants below. Each list starts as null. Callers fill a list in one of two ways: they replace
 * it whole through a setter or fluent method, or they append to it through an add*Item method that
 * first creates an empty ArrayList. equals and hashCode both use all four lists, so objects that
 * compare equal also hash alike, and toString prints each list through toIndentedString.
 */
package org.openapitools.client.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * Product allergen advice.
 */
public class APIProductAllergyAdvice implements Serializable
{
	/**
	 * Gson reads and writes each field under these key strings rather than the Java field name, so
	 * editing a constant changes the JSON key.
	 */
	public static final String SERIALIZED_NAME_CONTAINS = "contains";
	public static final String SERIALIZED_NAME_FREE_FROM = "freeFrom";
	public static final String SERIALIZED_NAME_MAY_CONTAIN = "mayContain";
	public static final String SERIALIZED_NAME_OTHER_TEXT = "otherText";

	/**
	 * Null means the list was never set or received; equals, hashCode and toString all treat it as
	 * different from an empty list.
	 */
	@SerializedName(SERIALIZED_NAME_CONTAINS)
	private List<APIAllergenInfo> contains = null;

	@SerializedName(SERIALIZED_NAME_FREE_FROM)
	private List<APIAllergenInfo> freeFrom = null;

	@SerializedName(SERIALIZED_NAME_MAY_CONTAIN)
	private List<APIAllergenInfo> mayContain = null;

	@SerializedName(SERIALIZED_NAME_OTHER_TEXT)
	private List<String> otherText = null;

	/**
	 * Java serialization compares this value with the one stored in a stream, and a mismatch makes
	 * reading fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * Indents every line after the first by four spaces so a nested value's multi-line text sits
     * under its field label; for example "a\nb" becomes "a\n    b", and null prints as the text
     * null.
     */
    private String toIndentedString(Object o)
	{
		if (o == null)
			return "null";

		return o.toString().replace("\n", "\n    ");
	}

	/**
	 * Creates the list on first use, so a fresh object can take items without any setter call; if
	 * the list was set from outside, the item goes into that caller's list, and an unmodifiable
	 * list throws UnsupportedOperationException here.
	 */
	public APIProductAllergyAdvice addContainsItem(APIAllergenInfo containsItem)
	{
		if (this.contains == null)
			this.contains = new ArrayList<>();

		this.contains.add(containsItem);
		return this;
	}

	public APIProductAllergyAdvice addFreeFromItem(APIAllergenInfo freeFromItem)
	{
		if (this.freeFrom == null)
			this.freeFrom = new ArrayList<>();

		this.freeFrom.add(freeFromItem);
		return this;
	}

	public APIProductAllergyAdvice addMayContainItem(APIAllergenInfo mayContainItem)
	{
		if (this.mayContain == null)
			this.mayContain = new ArrayList<>();

		this.mayContain.add(mayContainItem);
		return this;
	}

	public APIProductAllergyAdvice addOtherTextItem(String otherTextItem)
	{
		if (this.otherText == null)
			this.otherText = new ArrayList<>();

		this.otherText.add(otherTextItem);
		return this;
	}

	/**
	 * Stores the given list reference itself, not a copy, and returns this for chaining; the void
	 * setters further down assign the same way.
	 */
	public APIProductAllergyAdvice contains(List<APIAllergenInfo> contains) {
		this.contains = contains;
		return this;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		// The getClass test rules out subclass instances and makes the cast below unable to fail.
		if (o == null || getClass() != o.getClass())
			return false;
		APIProductAllergyAdvice allergyAdvice = (APIProductAllergyAdvice)o;
		// Returns false at the first list that differs and true only when all four match; two
		// nulls count as equal, but null and an empty list do not, and List.equals also requires
		// the same element order.
		return !Objects.equals(contains, allergyAdvice.contains) ||
			!Objects.equals(freeFrom, allergyAdvice.freeFrom) ||
			!Objects.equals(mayContain, allergyAdvice.mayContain) ||
			!Objects.equals(otherText, allergyAdvice.otherText)
				? false
				: true;
	}

	public APIProductAllergyAdvice freeFrom(List<APIAllergenInfo> freeFrom)
	{
		this.freeFrom = freeFrom;
		return this;
	}

	/**
	 * Get contains
	 * @return contains
	 */
	public List<APIAllergenInfo> getContains()
	{
		// Returns the live list, so changes made through it alter this object, its equality and
		// its hash.
		return this.contains;
	}

	/**
	 * Get freeFrom
	 * @return freeFrom
	 */
	public List<APIAllergenInfo> getFreeFrom()
	{
		return this.freeFrom;
	}

	/**
	 * Get mayContain
	 * @return mayContain
	 */
	public List<APIAllergenInfo> getMayContain()
	{
		return this.mayContain;
	}

	/**
	 * Get otherText
	 * @return otherText
	 */
	public List<String> getOtherText()
	{
		return this.otherText;
	}

	@Override
	public int hashCode()
	{
		// Hashes the same four lists that equals compares, and a null list contributes 0.
		return Objects.hash(this.contains, this.freeFrom, this.mayContain, this.otherText);
	}

	public APIProductAllergyAdvice mayContain(List<APIAllergenInfo> mayContain)
	{
		this.mayContain = mayContain;
		return this;
	}

	public APIProductAllergyAdvice otherText(List<String> otherText)
	{
		this.otherText = otherText;
		return this;
	}

	public void setContains(List<APIAllergenInfo> contains)
	{
		this.contains = contains;
	}

	public void setFreeFrom(List<APIAllergenInfo> freeFrom)
	{
		this.freeFrom = freeFrom;
	}

	public void setMayContain(List<APIAllergenInfo> mayContain)
	{
		this.mayContain = mayContain;
	}

	public void setOtherText(List<String> otherText)
	{
		this.otherText = otherText;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		// Lists print through List.toString in brackets with comma separators; any newlines inside
		// an element's text get the extra indent.
		sb.append("class APIProductAllergyAdvice {\n");
		sb.append("    contains: ").append(toIndentedString(this.contains)).append("\n");
		sb.append("    freeFrom: ").append(toIndentedString(this.freeFrom)).append("\n");
		sb.append("    mayContain: ").append(toIndentedString(this.mayContain)).append("\n");
		sb.append("    otherText: ").append(toIndentedString(this.otherText)).append("\n");
		sb.append("}");
		return sb.toString();
	}
}
