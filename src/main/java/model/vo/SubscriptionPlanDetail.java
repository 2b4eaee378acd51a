/*
 * Wraps the JSON array under "SubscriptionPlan" as a list of SubscriptionPlan objects; the list
 * stays null when that key is absent.
 */
package model.vo;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class SubscriptionPlanDetail implements Serializable {

    @SerializedName("SubscriptionPlan")
    List<SubscriptionPlan> subscriptionPlanList;

    public List<SubscriptionPlan> getSubscriptionPlanList() {
        return subscriptionPlanList;
    }
}
