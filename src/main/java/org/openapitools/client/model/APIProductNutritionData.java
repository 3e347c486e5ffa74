/*
 * Holds one set of nutrition values and a free-text description. The values cover carbohydrates,
 * sugars, energy in calories and in kJ, fat, fibre, protein, salt, saturated fat and sodium. Every
 * value is kept as a String as received, and Gson maps each one to the JSON key in the matching
 * constant. Each field has a getter, a void setter and a fluent method that returns this, all
 * touching the same field. equals, hashCode and toString all cover the same eleven fields.
 */
package org.openapitools.client.model;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * Product nutritional information for a unit of measurement.
 */
public class APIProductNutritionData implements Serializable
{
	/**
	 * The JSON key for each field comes from these constants rather than from the Java field name,
	 * so editing one changes what Gson reads and writes.
	 */
	public static final String SERIALIZED_NAME_CARBOHYDRATE_GRAMS = "carbohydrateGrams";
	public static final String SERIALIZED_NAME_CARBOHYDRATE_SUGARS_GRAMS = "carbohydrateSugarsGrams";
	public static final String SERIALIZED_NAME_DESCRIPTION = "description";
	public static final String SERIALIZED_NAME_ENERGY_CALORIES = "energyCalories";
	public static final String SERIALIZED_NAME_ENERGY_K_J = "energyKJ";
	public static final String SERIALIZED_NAME_FAT_GRAMS = "fatGrams";
	public static final String SERIALIZED_NAME_FIBRE_GRAMS = "fibreGrams";
	public static final String SERIALIZED_NAME_PROTEIN_GRAMS = "proteinGrams";
	public static final String SERIALIZED_NAME_SALT_GRAMS = "saltGrams";
	public static final String SERIALIZED_NAME_SATURATED_FAT_GRAMS = "saturatedFatGrams";
	public static final String SERIALIZED_NAME_SODIUM_GRAMS = "sodiumGrams";

	/**
	 * Amounts are strings rather than numbers, so nothing here parses them, converts units or
	 * checks ranges; a value such as "12.5" is stored and compared as text.
	 */
	@SerializedName(SERIALIZED_NAME_CARBOHYDRATE_GRAMS)
	private String carbohydrateGrams;

	@SerializedName(SERIALIZED_NAME_CARBOHYDRATE_SUGARS_GRAMS)
	private String carbohydrateSugarsGrams;

	/**
	 * Stored, compared and printed the same way as the amount fields.
	 */
	@SerializedName(SERIALIZED_NAME_DESCRIPTION)
	private String description;

	@SerializedName(SERIALIZED_NAME_ENERGY_CALORIES)
	private String energyCalories;

	@SerializedName(SERIALIZED_NAME_ENERGY_K_J)
	private String energyKJ;

	@SerializedName(SERIALIZED_NAME_FAT_GRAMS)
	private String fatGrams;

	@SerializedName(SERIALIZED_NAME_FIBRE_GRAMS)
	private String fibreGrams;

	@SerializedName(SERIALIZED_NAME_PROTEIN_GRAMS)
	private String proteinGrams;

	@SerializedName(SERIALIZED_NAME_SALT_GRAMS)
	private String saltGrams;

	@SerializedName(SERIALIZED_NAME_SATURATED_FAT_GRAMS)
	private String saturatedFatGrams;

	@SerializedName(SERIALIZED_NAME_SODIUM_GRAMS)
	private String sodiumGrams;

	/**
	 * Checked against the value stored in a serialized stream; a mismatch makes deserialization
	 * fail with InvalidClassException.
	 */
	private static final long	serialVersionUID	= 1L;

	/**
	 * Every field is a String, so a multi-line value such as "a\nb" prints as "a" and then "
	 * b", keeping it inside this object's block.
	 */
	private String				toIndentedString(Object o)
	{
		if (o == null)
			return "null";

		return o.toString().replace("\n", "\n    ");
	}

	/**
	 * Assigns and returns this so calls can chain, e.g. new
	 * APIProductNutritionData().fatGrams("3.1").saltGrams("0.2"), which leaves the other nine
	 * fields null.
	 */
	public APIProductNutritionData carbohydrateGrams(String carbohydrateGrams)
	{
		this.carbohydrateGrams = carbohydrateGrams;
		return this;
	}

	public APIProductNutritionData carbohydrateSugarsGrams(String carbohydrateSugarsGrams)
	{
		this.carbohydrateSugarsGrams = carbohydrateSugarsGrams;
		return this;
	}

	public APIProductNutritionData description(String description)
	{
		this.description = description;
		return this;
	}

	public APIProductNutritionData energyCalories(String energyCalories) {
		this.energyCalories = energyCalories;
		return this;
	}

	public APIProductNutritionData energyKJ(String energyKJ)
	{
		this.energyKJ = energyKJ;
		return this;
	}

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;

		if (o == null || getClass() != o.getClass())
			return false;

		// The getClass test above means o is exactly this class, so the cast cannot fail, and a
		// subclass instance is never equal.
		APIProductNutritionData data = (APIProductNutritionData)o;
		// Compares the eleven strings in turn and returns false at the first mismatch; because the
		// comparison is textual, "1.0" and "1" differ even though they name the same amount, and
		// null matches only null.
		return !Objects.equals(this.carbohydrateGrams, data.carbohydrateGrams) ||
			!Objects.equals(this.carbohydrateSugarsGrams, data.carbohydrateSugarsGrams) ||
			!Objects.equals(this.description, data.description) ||
			!Objects.equals(this.energyCalories, data.energyCalories) ||
			!Objects.equals(this.energyKJ, data.energyKJ) ||
			!Objects.equals(this.fatGrams, data.fatGrams) ||
			!Objects.equals(this.fibreGrams, data.fibreGrams) ||
			!Objects.equals(this.proteinGrams, data.proteinGrams) ||
			!Objects.equals(this.saltGrams, data.saltGrams) ||
			!Objects.equals(this.saturatedFatGrams, data.saturatedFatGrams) ||
			!Objects.equals(this.sodiumGrams, data.sodiumGrams)
				? false
				: true;
	}

	public APIProductNutritionData fatGrams(String fatGrams)
	{
		this.fatGrams = fatGrams;
		return this;
	}

	public APIProductNutritionData fibreGrams(String fibreGrams)
	{
		this.fibreGrams = fibreGrams;
		return this;
	}

	/**
	 * Get carbohydrateGrams
	 * @return carbohydrateGrams
	 */
	public String getCarbohydrateGrams()
	{
		// Returns the raw string, which is null if the value was never set; a caller that needs a
		// number must parse it and handle text that does not parse.
		return this.carbohydrateGrams;
	}

	/**
	 * Get carbohydrateSugarsGrams
	 * @return carbohydrateSugarsGrams
	 */
	public String getCarbohydrateSugarsGrams()
	{
		return this.carbohydrateSugarsGrams;
	}

	/**
	 * Get description
	 * @return description
	 */
	public String getDescription()
	{
		return this.description;
	}

	/**
	 * Get energyCalories
	 * @return energyCalories
	 */
	public String getEnergyCalories()
	{
		return this.energyCalories;
	}

	/**
	 * Get energyKJ
	 * @return energyKJ
	 */
	public String getEnergyKJ()
	{
		return this.energyKJ;
	}

	/**
	 * Get fatGrams
	 * @return fatGrams
	 */
	public String getFatGrams()
	{
		return this.fatGrams;
	}

	/**
	 * Get fibreGrams
	 * @return fibreGrams
	 */
	public String getFibreGrams()
	{
		return this.fibreGrams;
	}

	/**
	 * Get proteinGrams
	 * @return proteinGrams
	 */
	public String getProteinGrams()
	{
		return this.proteinGrams;
	}

	/**
	 * Get saltGrams
	 * @return saltGrams
	 */
	public String getSaltGrams()
	{
		return this.saltGrams;
	}

	/**
	 * Get saturatedFatGrams
	 * @return saturatedFatGrams
	 */
	public String getSaturatedFatGrams()
	{
		return this.saturatedFatGrams;
	}

	/**
	 * Get sodiumGrams
	 * @return sodiumGrams
	 */
	public String getSodiumGrams()
	{
		return this.sodiumGrams;
	}

	@Override
	public int hashCode()
	{
		// Uses exactly the fields that equals checks, in the same textual form, so equal objects
		// hash alike; a field added to one method must be added to the other to keep that true.
		return Objects.hash(this.carbohydrateGrams,
			this.carbohydrateSugarsGrams,
			this.description,
			this.energyCalories,
			this.energyKJ,
			this.fatGrams,
			this.fibreGrams,
			this.proteinGrams,
			this.saltGrams,
			this.saturatedFatGrams,
			this.sodiumGrams);
	}

	public APIProductNutritionData proteinGrams(String proteinGrams) {
		this.proteinGrams = proteinGrams;
		return this;
	}

	public APIProductNutritionData saltGrams(String saltGrams)
	{
		this.saltGrams = saltGrams;
		return this;
	}

	public APIProductNutritionData saturatedFatGrams(String saturatedFatGrams) {
		this.saturatedFatGrams = saturatedFatGrams;
		return this;
	}

	/**
	 * Overwrites the field with any value, including null, just as the fluent carbohydrateGrams
	 * method does, but returns nothing.
	 */
	public void setCarbohydrateGrams(String carbohydrateGrams)
	{
		this.carbohydrateGrams = carbohydrateGrams;
	}

	public void setCarbohydrateSugarsGrams(String carbohydrateSugarsGrams)
	{
		this.carbohydrateSugarsGrams = carbohydrateSugarsGrams;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setEnergyCalories(String energyCalories)
	{
		this.energyCalories = energyCalories;
	}

	public void setEnergyKJ(String energyKJ)
	{
		this.energyKJ = energyKJ;
	}

	public void setFatGrams(String fatGrams)
	{
		this.fatGrams = fatGrams;
	}

	public void setFibreGrams(String fibreGrams)
	{
		this.fibreGrams = fibreGrams;
	}

	public void setProteinGrams(String proteinGrams)
	{
		this.proteinGrams = proteinGrams;
	}

	public void setSaltGrams(String saltGrams)
	{
		this.saltGrams = saltGrams;
	}

	public void setSaturatedFatGrams(String saturatedFatGrams)
	{
		this.saturatedFatGrams = saturatedFatGrams;
	}

	public void setSodiumGrams(String sodiumGrams)
	{
		this.sodiumGrams = sodiumGrams;
	}

	/**
	 * Fluent counterpart to setSodiumGrams; like the other fluent methods it returns this for
	 * chaining.
	 */
	public APIProductNutritionData sodiumGrams(String sodiumGrams)
	{
		this.sodiumGrams = sodiumGrams;
		return this;
	}

	@Override
	public String toString()
	{
		// Writes all eleven fields in declaration order, each on its own line indented by four
		// spaces with null printed as null, e.g. "    fatGrams: 3.1", so the output nests cleanly
		// inside APIProductNutrition's text.
		StringBuilder sb = new StringBuilder();
		sb.append("class APIProductNutritionData {\n");
		sb.append("    carbohydrateGrams: ").append(toIndentedString(this.carbohydrateGrams)).append("\n");
		sb.append("    carbohydrateSugarsGrams: ").append(toIndentedString(this.carbohydrateSugarsGrams)).append("\n");
		sb.append("    description: ").append(toIndentedString(this.description)).append("\n");
		sb.append("    energyCalories: ").append(toIndentedString(this.energyCalories)).append("\n");
		sb.append("    energyKJ: ").append(toIndentedString(this.energyKJ)).append("\n");
		sb.append("    fatGrams: ").append(toIndentedString(this.fatGrams)).append("\n");
		sb.append("    fibreGrams: ").append(toIndentedString(this.fibreGrams)).append("\n");
		sb.append("    proteinGrams: ").append(toIndentedString(this.proteinGrams)).append("\n");
		sb.append("    saltGrams: ").append(toIndentedString(this.saltGrams)).append("\n");
		sb.append("    saturatedFatGrams: ").append(toIndentedString(this.saturatedFatGrams)).append("\n");
		sb.append("    sodiumGrams: ").append(toIndentedString(this.sodiumGrams)).append("\n");
		sb.append("}");
		return sb.toString();
	}
}
