/*
 * Groups two sets of nutrition values for a product, one under per100 and one under perServing.
 * Each set is an APIProductNutritionData that Gson maps from the matching JSON key, and either may
 * be null. equals, hashCode and toString rely on the nested objects' own methods.
 */
package org.openapitools.client.model;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * Product nutritional information.
 */
public class APIProductNutrition implements Serializable
{
	public static final String SERIALIZED_NAME_PER100 = "per100";
	public static final String SERIALIZED_NAME_PER_SERVING = "perServing";

	@SerializedName(SERIALIZED_NAME_PER100)
	private APIProductNutritionData per100;

	@SerializedName(SERIALIZED_NAME_PER_SERVING)
	private APIProductNutritionData perServing;

	private static final long	serialVersionUID	= 1L;

	/**
	 * Matters here because the nested objects print over several lines: each inner line gains four
	 * more spaces, so inner fields appear at eight spaces under the per100 or perServing label.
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

		APIProductNutrition nutrition = (APIProductNutrition)o;
		// Equal only when each pair of nested objects is equal by APIProductNutritionData.equals
		// or both are null.
		return !Objects.equals(this.per100, nutrition.per100) || !Objects.equals(this.perServing, nutrition.perServing)
				? false
				: true;
	}

	/**
	 * Get per100
	 * @return per100
	 */
	public APIProductNutritionData getPer100()
	{
		return this.per100;
	}

	/**
	 * Get perServing
	 * @return perServing
	 */
	public APIProductNutritionData getPerServing() {
		return this.perServing;
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(this.per100, this.perServing);
	}

	/**
	 * Stores the given reference, not a copy, so later changes to that APIProductNutritionData
	 * show through this object.
	 */
	public APIProductNutrition per100(APIProductNutritionData per100)
	{
		this.per100 = per100;
		return this;
	}

	public APIProductNutrition perServing(APIProductNutritionData perServing)
	{
		this.perServing = perServing;
		return this;
	}

	public void setPer100(APIProductNutritionData per100)
	{
		this.per100 = per100;
	}

	public void setPerServing(APIProductNutritionData perServing)
	{
		this.perServing = perServing;
	}

	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("class APIProductNutrition {\n");
		sb.append("    per100: ").append(toIndentedString(this.per100)).append("\n");
		sb.append("    perServing: ").append(toIndentedString(this.perServing)).append("\n");
		sb.append("}");
		return sb.toString();
	}
}
