/*
 * One subscription plan with an id, a name and a time period from JSON; the time period is read in
 * but has no getter here.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;

public class Subscription {
    @SerializedName("Id")
    String subscriptionId;
    @SerializedName("SubscriptionName")
    String subscriptionName;
    @SerializedName("TimePeriod")
    String timePeriod;

    public String getSubscriptionId() {
        return subscriptionId;
    }

    public String getSubscriptionName() {
        return subscriptionName;
    }
}
