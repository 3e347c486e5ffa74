/*
 * Models one video record exchanged as JSON through Gson: several strings, a Boolean, a list of
 * string tags, two Long fields and a java.util.Date. Each field is bound to the key in its
 * SERIALIZED_NAME_ constant and is null when the key is missing. Fields are set through chained
 * methods that return this or through void setters. tags can also grow one entry at a time through
 * addTagsItem. equals, hashCode and toString cover all twelve fields in the same order.
 */
package org.openapitools.client.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class APIVideo implements Serializable
{
  private static final long serialVersionUID = 1L;

  public static final String SERIALIZED_NAME_AUTHOR = "author";
  @SerializedName(SERIALIZED_NAME_AUTHOR)
  private String author;

  public static final String SERIALIZED_NAME_DESCRIPTION = "description";
  @SerializedName(SERIALIZED_NAME_DESCRIPTION)
  private String description;

  public static final String SERIALIZED_NAME_DISCOVERABLE = "discoverable";
  @SerializedName(SERIALIZED_NAME_DISCOVERABLE)
  private Boolean discoverable;

  public static final String SERIALIZED_NAME_SERIES_NAME = "seriesName";
  @SerializedName(SERIALIZED_NAME_SERIES_NAME)
  private String seriesName;

  public static final String SERIALIZED_NAME_TAGS = "tags";
  /**
   * Null until set or until addTagsItem first runs. An empty list and null are different states
   * for equals.
   */
  @SerializedName(SERIALIZED_NAME_TAGS)
  private List<String> tags = null;

  public static final String SERIALIZED_NAME_THUMBNAIL_URL = "thumbnailUrl";
  @SerializedName(SERIALIZED_NAME_THUMBNAIL_URL)
  private String thumbnailUrl;

  public static final String SERIALIZED_NAME_TITLE = "title";
  @SerializedName(SERIALIZED_NAME_TITLE)
  private String title;

  public static final String SERIALIZED_NAME_URL_SAFE_NAME = "urlSafeName";
  @SerializedName(SERIALIZED_NAME_URL_SAFE_NAME)
  private String urlSafeName;

  public static final String SERIALIZED_NAME_VENDOR_ID = "vendorId";
  /**
   * A boxed Long, so a missing id stays null instead of 0. Unboxing it into a long throws
   * NullPointerException.
   */
  @SerializedName(SERIALIZED_NAME_VENDOR_ID)
  private Long vendorId;

  public static final String SERIALIZED_NAME_VIDEO_DURATION_SECONDS = "videoDurationSeconds";
  @SerializedName(SERIALIZED_NAME_VIDEO_DURATION_SECONDS)
  private Long videoDurationSeconds;

  public static final String SERIALIZED_NAME_VIDEO_UPLOADED_DATE = "videoUploadedDate";
  /**
   * Date is mutable, and the getter and setter hand over the same instance. Changing the returned
   * Date therefore changes this object and its hash code.
   */
  @SerializedName(SERIALIZED_NAME_VIDEO_UPLOADED_DATE)
  private Date videoUploadedDate;

  public static final String SERIALIZED_NAME_YOU_TUBE_VIDEO_ID = "youTubeVideoId";
  @SerializedName(SERIALIZED_NAME_YOU_TUBE_VIDEO_ID)
  private String youTubeVideoId;

  public APIVideo()
  {
  }

  public APIVideo author(String author)
  {
    this.author = author;
    return this;
  }

  public String getAuthor()
  {
    return author;
  }

  public void setAuthor(String author)
  {
    this.author = author;
  }

  public APIVideo description(String description)
  {
    this.description = description;
    return this;
  }

  public String getDescription()
  {
    return description;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  public APIVideo discoverable(Boolean discoverable)
  {
    this.discoverable = discoverable;
    return this;
  }

  public Boolean getDiscoverable()
  {
    return discoverable;
  }

  public void setDiscoverable(Boolean discoverable)
  {
    this.discoverable = discoverable;
  }

  public APIVideo seriesName(String seriesName)
  {
    this.seriesName = seriesName;
    return this;
  }

  public String getSeriesName()
  {
    return seriesName;
  }

  public void setSeriesName(String seriesName)
  {
    this.seriesName = seriesName;
  }

  /**
   * Stores the given list itself. An unmodifiable list here makes a later addTagsItem throw
   * UnsupportedOperationException.
   */
  public APIVideo tags(List<String> tags)
  {
    this.tags = tags;
    return this;
  }

  /**
   * Creates an ArrayList on first use, so new APIVideo().addTagsItem("a").addTagsItem("b") leaves
   * tags as [a, b]. Duplicates are kept, because a list does not reject them.
   */
  public APIVideo addTagsItem(String tagsItem)
  {
    if (this.tags == null)
    {
      this.tags = new ArrayList<>();
    }
    this.tags.add(tagsItem);
    return this;
  }

  public List<String> getTags()
  {
    return tags;
  }

  public void setTags(List<String> tags)
  {
    this.tags = tags;
  }

  public APIVideo thumbnailUrl(String thumbnailUrl)
  {
    this.thumbnailUrl = thumbnailUrl;
    return this;
  }

  public String getThumbnailUrl()
  {
    return thumbnailUrl;
  }

  public void setThumbnailUrl(String thumbnailUrl)
  {
    this.thumbnailUrl = thumbnailUrl;
  }

  public APIVideo title(String title)
  {
    this.title = title;
    return this;
  }

  public String getTitle()
  {
    return title;
  }

  public void setTitle(String title)
  {
    this.title = title;
  }

  public APIVideo urlSafeName(String urlSafeName)
  {
    this.urlSafeName = urlSafeName;
    return this;
  }

  public String getUrlSafeName()
  {
    return urlSafeName;
  }

  public void setUrlSafeName(String urlSafeName)
  {
    this.urlSafeName = urlSafeName;
  }

  public APIVideo vendorId(Long vendorId)
  {
    this.vendorId = vendorId;
    return this;
  }

  public Long getVendorId()
  {
    return vendorId;
  }

  public void setVendorId(Long vendorId)
  {
    this.vendorId = vendorId;
  }

  public APIVideo videoDurationSeconds(Long videoDurationSeconds)
  {
    this.videoDurationSeconds = videoDurationSeconds;
    return this;
  }

  public Long getVideoDurationSeconds()
  {
    return videoDurationSeconds;
  }

  public void setVideoDurationSeconds(Long videoDurationSeconds)
  {
    this.videoDurationSeconds = videoDurationSeconds;
  }

  public APIVideo videoUploadedDate(Date videoUploadedDate)
  {
    this.videoUploadedDate = videoUploadedDate;
    return this;
  }

  public Date getVideoUploadedDate()
  {
    return videoUploadedDate;
  }

  public void setVideoUploadedDate(Date videoUploadedDate)
  {
    this.videoUploadedDate = videoUploadedDate;
  }

  public APIVideo youTubeVideoId(String youTubeVideoId)
  {
    this.youTubeVideoId = youTubeVideoId;
    return this;
  }

  public String getYouTubeVideoId()
  {
    return youTubeVideoId;
  }

  public void setYouTubeVideoId(String youTubeVideoId)
  {
    this.youTubeVideoId = youTubeVideoId;
  }

  @Override
  public boolean equals(Object o)
  {
    if (this == o)
    {
      return true;
    }
    // The getClass check stops a subclass instance from ever matching.
    if (o == null || getClass() != o.getClass())
    {
      return false;
    }
    APIVideo video = (APIVideo)o;
    // Compares all twelve fields with null-safe Objects.equals. tags match only when they hold the
    // same strings in the same order, and videoUploadedDate matches when the two Dates carry the
    // same millisecond value.
    return Objects.equals(this.author, video.author) && Objects.equals(this.description, video.description)
        && Objects.equals(this.discoverable, video.discoverable) && Objects.equals(this.seriesName, video.seriesName)
        && Objects.equals(this.tags, video.tags) && Objects.equals(this.thumbnailUrl, video.thumbnailUrl) && Objects.equals(this.title, video.title)
        && Objects.equals(this.urlSafeName, video.urlSafeName) && Objects.equals(this.vendorId, video.vendorId) && Objects.equals(this.videoDurationSeconds, video.videoDurationSeconds)
        && Objects.equals(this.videoUploadedDate, video.videoUploadedDate) && Objects.equals(this.youTubeVideoId, video.youTubeVideoId);
  }

  @Override
  public int hashCode()
  {
    // Uses the same twelve fields as equals, so equal videos hash alike. The hash covers the
    // mutable tags list and Date, so changing either after storing the object in a HashSet changes
    // its hash code.
    return Objects
        .hash(author, description, discoverable, seriesName, tags, thumbnailUrl, title, urlSafeName, vendorId, videoDurationSeconds, videoUploadedDate,
              youTubeVideoId);
  }

  @Override
  public String toString()
  {
	  // The last value and the closing "\n}" are handed to the final appends separately
	  // from the builder. Its result is returned unchanged.
	  final String stateNearby = 
    	      new StringBuilder("class APIVideo {\n")
    	      .append("    author: ").append(toIndentedString(author)).append("\n")
    	      .append("    description: ").append(toIndentedString(description)).append("\n")
    	      .append("    discoverable: ").append(toIndentedString(discoverable)).append("\n")
    	      .append("    seriesName: ").append(toIndentedString(seriesName)).append("\n")
    	      .append("    tags: ").append(toIndentedString(tags)).append("\n")
    	      .append("    thumbnailUrl: ").append(toIndentedString(thumbnailUrl)).append("\n")
    	      .append("    title: ").append(toIndentedString(title)).append("\n")
    	      .append("    urlSafeName: ").append(toIndentedString(urlSafeName)).append("\n")
    	      .append("    vendorId: ").append(toIndentedString(vendorId)).append("\n")
    	      .append("    videoDurationSeconds: ").append(toIndentedString(videoDurationSeconds)).append("\n")
    	      .append("    videoUploadedDate: ").append(toIndentedString(videoUploadedDate)).append("\n")
    	      .append("    youTubeVideoId: ").append(toIndentedString(youTubeVideoId)).append("\n}").toString()
    	      ;
    	  // A tags list of a and b prints as "    tags: [a, b]", and a null field prints as null.
    	  return stateNearby;
  }

  /**
   * Null becomes the word null. Otherwise each line break in the value's text gains four spaces,
   * so nested multi-line text lines up under its field. A one-line value such as a Long passes
   * through unchanged.
   */
  private String toIndentedString(Object o)
  {
    if (o == null)
    {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
