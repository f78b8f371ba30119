package com.evtalor.map.distance.calculator.distance_calculator_v2.iab.interfaces;

import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.onetime.OneTimePurchaseItem;
import com.evtalor.map.distance.calculator.distance_calculator_v2.iab.subscription.SubscriptionItem;

import java.util.List;

public interface ConnectResponse {
    void disconnected();

    void billingUnavailable();

    void developerError();

    void error();

    void featureNotSupported();

    void itemUnavailable();

    void ok(List<OneTimePurchaseItem> oneTimePurchaseItems, List<SubscriptionItem> subscriptionItems);

    void serviceDisconnected();

    void serviceUnavailable();
}
