/*
 * Gson model of nine nullable properties, each with a fluent method that returns this, a getter
 * and a setter over the same field. Because of this, the script results and the later header
 * values can be filled in any order and in one chain. Nothing is checked or converted here:
 * strings and numbers go to JSON exactly as set, and a field that is never set stays null. equals,
 * hashCode and toString walk the nine fields in the same order, so a new field must be added to
 * all three and given its serialized-name constant.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

/**
 * What the payment's 3-D Secure check needs to know about the browser: read from a WebView by
 * script, then the user agent and accept header are set.
 */
public class APIBrowserInfo implements Serializable {
  private static final long serialVersionUID = 1L;

  public static final String SERIALIZED_NAME_ACCEPT_HEADER = "acceptHeader";
  @SerializedName(SERIALIZED_NAME_ACCEPT_HEADER)
  private String acceptHeader;

  public static final String SERIALIZED_NAME_USER_AGENT = "userAgent";
  @SerializedName(SERIALIZED_NAME_USER_AGENT)
  private String userAgent;

  /**
   * Boxed Booleans keep "not reported" (null) apart from false.
   */
  public static final String SERIALIZED_NAME_JAVASCRIPT_ENABLED = "javascriptEnabled";
  @SerializedName(SERIALIZED_NAME_JAVASCRIPT_ENABLED)
  private Boolean javascriptEnabled;

  public static final String SERIALIZED_NAME_JAVA_ENABLED = "javaEnabled";
  @SerializedName(SERIALIZED_NAME_JAVA_ENABLED)
  private Boolean javaEnabled;

  /**
   * The numbers are boxed for the same reason. No range is enforced, so any int, including zero or
   * a negative value, is sent as given.
   */
  public static final String SERIALIZED_NAME_COLOR_DEPTH_BITS = "colorDepthBits";
  @SerializedName(SERIALIZED_NAME_COLOR_DEPTH_BITS)
  private Integer colorDepthBits;

  public static final String SERIALIZED_NAME_SCREEN_HEIGHT_PX = "screenHeightPx";
  @SerializedName(SERIALIZED_NAME_SCREEN_HEIGHT_PX)
  private Integer screenHeightPx;

  public static final String SERIALIZED_NAME_SCREEN_WIDTH_PX = "screenWidthPx";
  @SerializedName(SERIALIZED_NAME_SCREEN_WIDTH_PX)
  private Integer screenWidthPx;

  /**
   * Language and timezone are free strings, with no format check here.
   */
  public static final String SERIALIZED_NAME_LANGUAGE = "language";
  @SerializedName(SERIALIZED_NAME_LANGUAGE)
  private String language;

  public static final String SERIALIZED_NAME_TIMEZONE = "timezone";
  @SerializedName(SERIALIZED_NAME_TIMEZONE)
  private String timezone;

  public APIBrowserInfo acceptHeader(String acceptHeader) {
    this.acceptHeader = acceptHeader;
    return this;
  }

  /**
   * Get acceptHeader
   * @return acceptHeader
   */
  public String getAcceptHeader() {
    return acceptHeader;
  }

  public void setAcceptHeader(String acceptHeader) {
    this.acceptHeader = acceptHeader;
  }

  /**
   * The fluent methods overwrite rather than merge, so calling one twice keeps the last value.
   */
  public APIBrowserInfo userAgent(String userAgent) {
    this.userAgent = userAgent;
    return this;
  }

  /**
   * Get userAgent
   * @return userAgent
   */
  public String getUserAgent() {
    return userAgent;
  }

  public void setUserAgent(String userAgent) {
    this.userAgent = userAgent;
  }

  public APIBrowserInfo javascriptEnabled(Boolean javascriptEnabled) {
    this.javascriptEnabled = javascriptEnabled;
    return this;
  }

  /**
   * Get javascriptEnabled
   * @return javascriptEnabled
   */
  public Boolean getJavascriptEnabled() {
    return javascriptEnabled;
  }

  public void setJavascriptEnabled(Boolean javascriptEnabled) {
    this.javascriptEnabled = javascriptEnabled;
  }

  public APIBrowserInfo javaEnabled(Boolean javaEnabled) {
    this.javaEnabled = javaEnabled;
    return this;
  }

  /**
   * Get javaEnabled
   * @return javaEnabled
   */
  public Boolean getJavaEnabled() {
    return javaEnabled;
  }

  public void setJavaEnabled(Boolean javaEnabled) {
    this.javaEnabled = javaEnabled;
  }

  public APIBrowserInfo colorDepthBits(Integer colorDepthBits) {
    this.colorDepthBits = colorDepthBits;
    return this;
  }

  /**
   * Get colorDepthBits
   * @return colorDepthBits
   */
  public Integer getColorDepthBits() {
    return colorDepthBits;
  }

  public void setColorDepthBits(Integer colorDepthBits) {
    this.colorDepthBits = colorDepthBits;
  }

  public APIBrowserInfo screenHeightPx(Integer screenHeightPx) {
    this.screenHeightPx = screenHeightPx;
    return this;
  }

  /**
   * Get screenHeightPx
   * @return screenHeightPx
   */
  public Integer getScreenHeightPx() {
    return screenHeightPx;
  }

  public void setScreenHeightPx(Integer screenHeightPx) {
    this.screenHeightPx = screenHeightPx;
  }

  public APIBrowserInfo screenWidthPx(Integer screenWidthPx) {
    this.screenWidthPx = screenWidthPx;
    return this;
  }

  /**
   * Get screenWidthPx
   * @return screenWidthPx
   */
  public Integer getScreenWidthPx() {
    return screenWidthPx;
  }

  public void setScreenWidthPx(Integer screenWidthPx) {
    this.screenWidthPx = screenWidthPx;
  }

  public APIBrowserInfo language(String language) {
    this.language = language;
    return this;
  }

  /**
   * Get language
   * @return language
   */
  public String getLanguage() {
    return language;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public APIBrowserInfo timezone(String timezone) {
    this.timezone = timezone;
    return this;
  }

  /**
   * Get timezone
   * @return timezone
   */
  public String getTimezone() {
    return timezone;
  }

  public void setTimezone(String timezone) {
    this.timezone = timezone;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    APIBrowserInfo aPIBrowserInfo = (APIBrowserInfo) o;
    // Equal only when all nine fields are pairwise equal, with null matching null. A difference in
    // any one field, such as screenWidthPx 360 against 361, makes the objects unequal.
    return Objects.equals(this.acceptHeader, aPIBrowserInfo.acceptHeader) &&
        Objects.equals(this.userAgent, aPIBrowserInfo.userAgent) &&
        Objects.equals(this.javascriptEnabled, aPIBrowserInfo.javascriptEnabled) &&
        Objects.equals(this.javaEnabled, aPIBrowserInfo.javaEnabled) &&
        Objects.equals(this.colorDepthBits, aPIBrowserInfo.colorDepthBits) &&
        Objects.equals(this.screenHeightPx, aPIBrowserInfo.screenHeightPx) &&
        Objects.equals(this.screenWidthPx, aPIBrowserInfo.screenWidthPx) &&
        Objects.equals(this.language, aPIBrowserInfo.language) &&
        Objects.equals(this.timezone, aPIBrowserInfo.timezone);
  }

  @Override
  public int hashCode() {
    // Uses the same nine fields as equals, so equal objects hash alike. The argument order
    // matters, since Objects.hash weights each position by powers of 31.
    return Objects.hash(acceptHeader, userAgent, javascriptEnabled, javaEnabled, colorDepthBits, screenHeightPx, screenWidthPx, language, timezone);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Prints one line per field in declaration order; a null field is shown as null.
    sb.append("class APIBrowserInfo {\n");
    sb.append("    acceptHeader: ").append(toIndentedString(acceptHeader)).append("\n");
    sb.append("    userAgent: ").append(toIndentedString(userAgent)).append("\n");
    sb.append("    javascriptEnabled: ").append(toIndentedString(javascriptEnabled)).append("\n");
    sb.append("    javaEnabled: ").append(toIndentedString(javaEnabled)).append("\n");
    sb.append("    colorDepthBits: ").append(toIndentedString(colorDepthBits)).append("\n");
    sb.append("    screenHeightPx: ").append(toIndentedString(screenHeightPx)).append("\n");
    sb.append("    screenWidthPx: ").append(toIndentedString(screenWidthPx)).append("\n");
    sb.append("    language: ").append(toIndentedString(language)).append("\n");
    sb.append("    timezone: ").append(toIndentedString(timezone)).append("\n");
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
    // Only line breaks inside a value are indented, so a single-line value such as a user agent
    // comes back unchanged.
    return o.toString().replace("\n", "\n    ");
  }
}
