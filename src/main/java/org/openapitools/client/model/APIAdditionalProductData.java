/*
 * Groups a product's extra details for Gson: one string, three nested model objects and eight
 * string lists, each under the JSON key named in its annotation. Lists start as null. They come
 * into being through a setter or chaining call that stores the caller's list, or through an
 * add...Item call that creates an ArrayList on first use and appends to it. equals, hashCode and
 * toString all walk the same twelve fields in the same order.
 */
package org.openapitools.client.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class APIAdditionalProductData implements Serializable {
    public static final String SERIALIZED_NAME_ALLERGY_ADVICE_INFORMATION = "allergyAdviceInformation";
    public static final String SERIALIZED_NAME_CALORIE_STATEMENT = "calorieStatement";
    public static final String SERIALIZED_NAME_FEATURES = "features";
    public static final String SERIALIZED_NAME_INGREDIENTS = "ingredients";
    public static final String SERIALIZED_NAME_LIFESTYLE_SUITABILITY = "lifestyleSuitability";
    public static final String SERIALIZED_NAME_NUTRITION = "nutrition";
    public static final String SERIALIZED_NAME_PRODUCT_MARKETING = "productMarketing";
    public static final String SERIALIZED_NAME_RECYCLING = "recycling";
    public static final String SERIALIZED_NAME_RECYCLING_OTHER_TEXT = "recyclingOtherText";
    public static final String SERIALIZED_NAME_SAFETY_WARNINGS = "safetyWarnings";
    public static final String SERIALIZED_NAME_STORAGE = "storage";
    public static final String SERIALIZED_NAME_STORAGE_TYPE = "storageType";
    /**
     * Java serialization uses this value to check that a stream and the class match. Changing it
     * makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1;
    @SerializedName("allergyAdviceInformation")
    private APIProductAllergyAdvice allergyAdviceInformation;
    @SerializedName("calorieStatement")
    private String calorieStatement;
    /**
     * Null, not empty, until set or first added to. Because null and an empty list are unequal in
     * equals, a list emptied after use no longer matches a fresh instance.
     */
    @SerializedName("features")
    private List<String> features = null;
    @SerializedName("ingredients")
    private List<String> ingredients = null;
    @SerializedName("lifestyleSuitability")
    private APIProductLifestyleSuitability lifestyleSuitability;
    @SerializedName("nutrition")
    private APIProductNutrition nutrition;
    @SerializedName("productMarketing")
    private List<String> productMarketing = null;
    @SerializedName("recycling")
    private List<String> recycling = null;
    @SerializedName("recyclingOtherText")
    private List<String> recyclingOtherText = null;
    @SerializedName("safetyWarnings")
    private List<String> safetyWarnings = null;
    @SerializedName("storage")
    private List<String> storage = null;
    @SerializedName("storageType")
    private List<String> storageType = null;

    /**
     * Shifts every line after the first right by four spaces, so a nested object's multi-line
     * toString sits inside this one's block. For example, "class X {\n    a: 1\n}" is printed with
     * its inner line at eight spaces and its closing brace at four.
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    /**
     * Creates the list on the first call and then appends, so features stays null until an item
     * arrives. Duplicates and null items are kept. If the field holds an unmodifiable list passed
     * in earlier, the add fails with UnsupportedOperationException.
     */
    public APIAdditionalProductData addFeaturesItem(String str) {
        if (this.features == null) {
            this.features = new ArrayList();
        }
        this.features.add(str);
        return this;
    }

    public APIAdditionalProductData addIngredientsItem(String str) {
        if (this.ingredients == null) {
            this.ingredients = new ArrayList();
        }
        this.ingredients.add(str);
        return this;
    }

    public APIAdditionalProductData addProductMarketingItem(String str) {
        if (this.productMarketing == null) {
            this.productMarketing = new ArrayList();
        }
        this.productMarketing.add(str);
        return this;
    }

    public APIAdditionalProductData addRecyclingItem(String str) {
        if (this.recycling == null) {
            this.recycling = new ArrayList();
        }
        this.recycling.add(str);
        return this;
    }

    public APIAdditionalProductData addRecyclingOtherTextItem(String str) {
        if (this.recyclingOtherText == null) {
            this.recyclingOtherText = new ArrayList();
        }
        this.recyclingOtherText.add(str);
        return this;
    }

    /**
     * Each add...Item call writes into whatever list the field holds, including one passed in by a
     * caller, who will then see the new item.
     */
    public APIAdditionalProductData addSafetyWarningsItem(String str) {
        if (this.safetyWarnings == null) {
            this.safetyWarnings = new ArrayList();
        }
        this.safetyWarnings.add(str);
        return this;
    }

    public APIAdditionalProductData addStorageItem(String str) {
        if (this.storage == null) {
            this.storage = new ArrayList();
        }
        this.storage.add(str);
        return this;
    }

    public APIAdditionalProductData addStorageTypeItem(String str) {
        if (this.storageType == null) {
            this.storageType = new ArrayList();
        }
        this.storageType.add(str);
        return this;
    }

    /**
     * Stores the nested object itself, so later changes made through the caller's reference show
     * up here and in equals.
     */
    public APIAdditionalProductData allergyAdviceInformation(APIProductAllergyAdvice allergyAdvice) {
        this.allergyAdviceInformation = allergyAdvice;
        return this;
    }

    public APIAdditionalProductData calorieStatement(String str) {
        this.calorieStatement = str;
        return this;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        APIAdditionalProductData other = (APIAdditionalProductData) obj;
        // All twelve fields are compared with Objects.equals, so two nulls match and lists must
        // hold equal items in the same order. Nested models compare by their own equals.
        if (!Objects.equals(this.allergyAdviceInformation, other.allergyAdviceInformation) || !Objects.equals(this.calorieStatement, other.calorieStatement) || !Objects.equals(this.features, other.features) || !Objects.equals(this.ingredients, other.ingredients) || !Objects.equals(this.lifestyleSuitability, other.lifestyleSuitability) || !Objects.equals(this.nutrition, other.nutrition) || !Objects.equals(this.productMarketing, other.productMarketing) || !Objects.equals(this.recycling, other.recycling) || !Objects.equals(this.recyclingOtherText, other.recyclingOtherText) || !Objects.equals(this.safetyWarnings, other.safetyWarnings) || !Objects.equals(this.storage, other.storage) || !Objects.equals(this.storageType, other.storageType)) {
            return false;
        }
        return true;
    }

    /**
     * Replaces the whole list, dropping any items added earlier, and keeps the caller's reference
     * rather than a copy.
     */
    public APIAdditionalProductData features(List<String> list) {
        this.features = list;
        return this;
    }

    public APIProductAllergyAdvice getAllergyAdviceInformation() {
        return this.allergyAdviceInformation;
    }

    public String getCalorieStatement() {
        return this.calorieStatement;
    }

    /**
     * Returns the stored list itself, or null if it was never set; changes made through it alter
     * this object.
     */
    public List<String> getFeatures() {
        return this.features;
    }

    public List<String> getIngredients() {
        return this.ingredients;
    }

    public APIProductLifestyleSuitability getLifestyleSuitability() {
        return this.lifestyleSuitability;
    }

    public APIProductNutrition getNutrition() {
        return this.nutrition;
    }

    public List<String> getProductMarketing() {
        return this.productMarketing;
    }

    public List<String> getRecycling() {
        return this.recycling;
    }

    public List<String> getRecyclingOtherText() {
        return this.recyclingOtherText;
    }

    public List<String> getSafetyWarnings() {
        return this.safetyWarnings;
    }

    public List<String> getStorage() {
        return this.storage;
    }

    public List<String> getStorageType() {
        return this.storageType;
    }

    /**
     * Covers the same twelve fields as equals, so equal instances hash alike. A field added to one
     * method must be added to the other.
     */
    public int hashCode() {
        return Objects.hash(new Object[]{this.allergyAdviceInformation, this.calorieStatement, this.features, this.ingredients, this.lifestyleSuitability, this.nutrition, this.productMarketing, this.recycling, this.recyclingOtherText, this.safetyWarnings, this.storage, this.storageType});
    }

    public APIAdditionalProductData ingredients(List<String> list) {
        this.ingredients = list;
        return this;
    }

    /**
     * Chaining setters like this one return the same instance. For example, new
     * APIAdditionalProductData().calorieStatement(s).addFeaturesItem(f) sets one field and creates
     * the features list with one item.
     */
    public APIAdditionalProductData lifestyleSuitability(APIProductLifestyleSuitability suitability) {
        this.lifestyleSuitability = suitability;
        return this;
    }

    public APIAdditionalProductData nutrition(APIProductNutrition productNutrition) {
        this.nutrition = productNutrition;
        return this;
    }

    public APIAdditionalProductData productMarketing(List<String> list) {
        this.productMarketing = list;
        return this;
    }

    /**
     * Passing a list already held by another instance shares it, so adding through one instance
     * changes both.
     */
    public APIAdditionalProductData recycling(List<String> list) {
        this.recycling = list;
        return this;
    }

    public APIAdditionalProductData recyclingOtherText(List<String> list) {
        this.recyclingOtherText = list;
        return this;
    }

    public APIAdditionalProductData safetyWarnings(List<String> list) {
        this.safetyWarnings = list;
        return this;
    }

    /**
     * Plain setters make the same assignment as the matching chaining methods but do not return
     * the instance.
     */
    public void setAllergyAdviceInformation(APIProductAllergyAdvice allergyAdvice) {
        this.allergyAdviceInformation = allergyAdvice;
    }

    public void setCalorieStatement(String str) {
        this.calorieStatement = str;
    }

    public void setFeatures(List<String> list) {
        this.features = list;
    }

    public void setIngredients(List<String> list) {
        this.ingredients = list;
    }

    public void setLifestyleSuitability(APIProductLifestyleSuitability suitability) {
        this.lifestyleSuitability = suitability;
    }

    public void setNutrition(APIProductNutrition productNutrition) {
        this.nutrition = productNutrition;
    }

    public void setProductMarketing(List<String> list) {
        this.productMarketing = list;
    }

    public void setRecycling(List<String> list) {
        this.recycling = list;
    }

    public void setRecyclingOtherText(List<String> list) {
        this.recyclingOtherText = list;
    }

    public void setSafetyWarnings(List<String> list) {
        this.safetyWarnings = list;
    }

    public void setStorage(List<String> list) {
        this.storage = list;
    }

    public void setStorageType(List<String> list) {
        this.storageType = list;
    }

    /**
     * As with every list setter here, a null argument returns the field to its initial unset
     * state, which toString prints as null.
     */
    public APIAdditionalProductData storage(List<String> list) {
        this.storage = list;
        return this;
    }

    public APIAdditionalProductData storageType(List<String> list) {
        this.storageType = list;
        return this;
    }

    /**
     * Prints the fields in declaration order, one per line at four spaces. Null fields show as
     * null and lists in their own toString form, e.g. features: [a, b].
     */
    public String toString() {
        return new StringBuilder("class APIAdditionalProductData {\n    allergyAdviceInformation: ").append(toIndentedString(this.allergyAdviceInformation)).append("\n    calorieStatement: ").append(toIndentedString(this.calorieStatement)).append("\n    features: ").append(toIndentedString(this.features)).append("\n    ingredients: ").append(toIndentedString(this.ingredients)).append("\n    lifestyleSuitability: ").append(toIndentedString(this.lifestyleSuitability)).append("\n    nutrition: ").append(toIndentedString(this.nutrition)).append("\n    productMarketing: ").append(toIndentedString(this.productMarketing)).append("\n    recycling: ").append(toIndentedString(this.recycling)).append("\n    recyclingOtherText: ").append(toIndentedString(this.recyclingOtherText)).append("\n    safetyWarnings: ").append(toIndentedString(this.safetyWarnings)).append("\n    storage: ").append(toIndentedString(this.storage)).append("\n    storageType: ").append(toIndentedString(this.storageType)).append("\n}").toString();
    }
}
