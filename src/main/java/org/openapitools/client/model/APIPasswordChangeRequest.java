/*
 * Holds the JSON body of a password change: the old and new password, a current auth token and a
 * flag for logging out of all other devices, each bound to its JSON key by Gson's @SerializedName.
 * Callers fill it either by chaining the fluent methods, which assign a field and return this, or
 * through the setters, and read it back through the getters. Nothing is checked, so any field may
 * be null. equals, hashCode and toString all walk the same four fields in the same order.
 */
package org.openapitools.client.model;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class APIPasswordChangeRequest implements Serializable {
    public static final String SERIALIZED_NAME_CURRENT_AUTH_TOKEN = "currentAuthToken";
    public static final String SERIALIZED_NAME_LOGOUT_OF_ALL_OTHER_DEVICES = "logoutOfAllOtherDevices";
    public static final String SERIALIZED_NAME_NEW_PASSWORD = "newPassword";
    public static final String SERIALIZED_NAME_OLD_PASSWORD = "oldPassword";
    private static final long serialVersionUID = 1;
    @SerializedName("currentAuthToken")
    private String currentAuthToken;
    @SerializedName("logoutOfAllOtherDevices")
    private Boolean logoutOfAllOtherDevices;
    @SerializedName("newPassword")
    private String newPassword;
    @SerializedName("oldPassword")
    private String oldPassword;

    public APIPasswordChangeRequest currentAuthToken(String currentAuthToken) {
        this.currentAuthToken = currentAuthToken;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an instance of this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        APIPasswordChangeRequest request = (APIPasswordChangeRequest) obj;
        // Objects.equals counts two nulls as equal, so two freshly built requests with no fields
        // set are equal.
        if (!Objects.equals(this.currentAuthToken, request.currentAuthToken) || !Objects.equals(this.logoutOfAllOtherDevices, request.logoutOfAllOtherDevices) || !Objects.equals(this.newPassword, request.newPassword) || !Objects.equals(this.oldPassword, request.oldPassword)) {
            return false;
        }
        return true;
    }

    public String getCurrentAuthToken() {
        return this.currentAuthToken;
    }

    public Boolean getLogoutOfAllOtherDevices() {
        return this.logoutOfAllOtherDevices;
    }

    public String getNewPassword() {
        return this.newPassword;
    }

    public String getOldPassword() {
        return this.oldPassword;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal requests hash alike.
        return Objects.hash(new Object[]{this.currentAuthToken, this.logoutOfAllOtherDevices, this.newPassword, this.oldPassword});
    }

    public APIPasswordChangeRequest logoutOfAllOtherDevices(Boolean logoutOfAllOtherDevices) {
        this.logoutOfAllOtherDevices = logoutOfAllOtherDevices;
        return this;
    }

    public APIPasswordChangeRequest newPassword(String newPassword) {
        this.newPassword = newPassword;
        return this;
    }

    public APIPasswordChangeRequest oldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
        return this;
    }

    public void setCurrentAuthToken(String currentAuthToken) {
        this.currentAuthToken = currentAuthToken;
    }

    public void setLogoutOfAllOtherDevices(Boolean logoutOfAllOtherDevices) {
        this.logoutOfAllOtherDevices = logoutOfAllOtherDevices;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class APIPasswordChangeRequest {\n");
        sb.append("    currentAuthToken: ");
        sb.append(toIndentedString(this.currentAuthToken));
        sb.append("\n");
        sb.append("    logoutOfAllOtherDevices: ");
        sb.append(toIndentedString(this.logoutOfAllOtherDevices));
        sb.append("\n");
        sb.append("    newPassword: ");
        sb.append(toIndentedString(this.newPassword));
        sb.append("\n");
        sb.append("    oldPassword: ");
        sb.append(toIndentedString(this.oldPassword));
        sb.append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Returns the text "null" for a null value; otherwise it puts four spaces after each line
     * break, so "a\nb" becomes "a\n    b" and stays indented under its label.
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }
}
