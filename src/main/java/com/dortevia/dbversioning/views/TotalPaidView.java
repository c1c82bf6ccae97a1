/*
 * Defines a view summing postransaction amounts per soId, one row per distinct soId with its
 * total; a soId with no transactions gets no row rather than a zero.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 48, introducedVersionId = 101)
public class TotalPaidView extends FishbowlView {
    @Override
    public String getViewName() {
        return "TotalPaidView";
    }

    @Override
    public String getViewSql() {
        return "CREATE OR REPLACE VIEW totalPaidView\n" +
                "AS\n" +
                "SELECT SUM(amount) AS amount, soId\n" +
                "FROM postransaction\n" +
                "GROUP BY soId\n";
    }
}
