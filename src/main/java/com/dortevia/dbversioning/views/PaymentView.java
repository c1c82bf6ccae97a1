/*
 * Builds a view listing posTransaction rows tied to sales orders, with their customer, payment
 * method and post status names. getViewSql returns the CREATE OR REPLACE VIEW statement.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 43, introducedVersionId = 66)
public class PaymentView extends FishbowlView{

    @Override
    public String getViewName() {
        return "PaymentView";
    }

    @Override
    public String getViewSql() {
        // Every join is inner, so a transaction appears only when it has an order, customer,
        // payment method and a post row with orderTypeId 20. DISTINCT removes only fully identical
        // rows, so posts with different types or statuses still each give a row.
        return "CREATE OR REPLACE VIEW PaymentView \n" +
        "AS\n" +
        "SELECT DISTINCT posTransaction.id AS posTransactionId, posTransaction.amount AS amount, customer.name AS customerName, " +
        "    posTransaction.dateTime AS dateTime, so.num AS soNum, postStatus.name AS postedStatus, paymentMethod.name AS methodName, " +
        "    post.typeId AS postTypeId, customer.id AS customerId, postStatus.id AS postStatusId, paymentMethod.id AS paymentMethodId\n" +
        "FROM posTransaction\n" +
        "INNER JOIN so ON posTransaction.soId = so.id\n" +
        "INNER JOIN customer ON so.customerId = customer.id\n" +
        "INNER JOIN paymentMethod ON posTransaction.paymentMethodId = paymentMethod.id\n" +
        "INNER JOIN post ON posTransaction.id = post.refId AND post.orderTypeId = 20\n" +
        "INNER JOIN postStatus ON post.statusId = postStatus.id\n";
    }
    
}
