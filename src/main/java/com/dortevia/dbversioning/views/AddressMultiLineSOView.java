/*
 * Builds a view keyed by SOID that splits SO.shipToAddress at newlines into three columns,
 * returning the name and a CREATE OR REPLACE statement for it.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 34, introducedVersionId = 45)
public class AddressMultiLineSOView extends FishbowlView {

	@Override
	public String getViewName() {
		return "AddressMultiLineSOView";
	}

	@Override
	public String getViewSql() {
		// For "12 Main St\nSuite 4" the first newline is at 11 and there is no second one. That
		// gives SHIPTOADDRESS1 = "12 Main St", SHIPTOADDRESS2 = everything from position 12,
		// "Suite 4", and SHIPTOADDRESS3 = ''. Text after a third line stays in SHIPTOADDRESS3.
		return "CREATE OR REPLACE VIEW ADDRESSMULTILINESOVIEW \n" +
				"AS\n" +
				"SELECT SO.id AS SOID,\n" +
				"\tCASE \n" +
				"\t\tWHEN LOCATE('\\n', SO.shipToAddress) > 0\n" +
				"\t\t\tTHEN SUBSTRING(SO.shipToAddress FROM 1 FOR (LOCATE('\\n', SO.shipToAddress) - 1))\n" +
				"\t\tELSE SO.shipToAddress\n" +
				"\t\tEND AS SHIPTOADDRESS1,\n" +
				"\tCASE \n" +
				"\t\tWHEN LOCATE('\\n', SO.shipToAddress) > 0\n" +
				"\t\t\tAND LOCATE('\\n', SO.shipToAddress, LOCATE('\\n', SO.shipToAddress) + 1) = 0\n" +
				"\t\t\tTHEN SUBSTRING(SO.shipToAddress FROM (LOCATE('\\n', SO.shipToAddress) + 1))\n" +
				"\t\tWHEN LOCATE('\\n', SO.shipToAddress) > 0\n" +
				"\t\t\tAND LOCATE('\\n', SO.shipToAddress, LOCATE('\\n', SO.shipToAddress) + 1) > 0\n" +
				"\t\t\tTHEN SUBSTRING(SO.shipToAddress FROM (LOCATE('\\n', SO.shipToAddress) + 1) FOR (LOCATE('\\n', SO.shipToAddress, LOCATE('\\n', SO.shipToAddress) + 1) - (LOCATE('\\n', SO.shipToAddress) + 1)))\n" +
				"\t\tELSE ''\n" +
				"\t\tEND AS SHIPTOADDRESS2,\n" +
				"\tCASE \n" +
				"\t\tWHEN LOCATE('\\n', SO.shipToAddress, LOCATE('\\n', SO.shipToAddress) + 1) > 0\n" +
				"\t\t\tTHEN SUBSTRING(SO.shipToAddress FROM LOCATE('\\n', SO.shipToAddress, LOCATE('\\n', SO.shipToAddress) + 1) + 1)\n" +
				"\t\tELSE ''\n" +
				"\t\tEND AS SHIPTOADDRESS3\n" +
				"FROM SO\n";
	}

}
