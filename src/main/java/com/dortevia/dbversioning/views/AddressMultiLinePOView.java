/*
 * Builds a view keyed by POID that splits PO.remitAddress and PO.shipToAddress at newline
 * characters into three columns each. getViewName supplies the name and getViewSql the CREATE OR
 * REPLACE statement, so running the SQL again replaces the existing definition. Its createOrder of
 * 35 comes after the other address views at 33 and 34 and before the one at 36.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 35, introducedVersionId = 45)
public class AddressMultiLinePOView extends FishbowlView {

	@Override
	public String getViewName() {
		return "AddressMultiLinePOView";
	}

	@Override
	public String getViewSql() {
		return "CREATE OR REPLACE VIEW ADDRESSMULTILINEPOVIEW \n" +
				"AS\n" +
				"SELECT PO.id AS POID,\n" +
				"\tCASE \n" +
				"\t\tWHEN LOCATE('\\n', PO.remitAddress) > 0\n" +
				"\t\t\tTHEN SUBSTRING(PO.remitAddress FROM 1 FOR (LOCATE('\\n', PO.remitAddress) - 1))\n" +
				"\t\tELSE PO.remitAddress\n" +
				"\t\tEND AS REMITADDRESS1,\n" +
				"\tCASE \n" +
				"\t\tWHEN LOCATE('\\n', PO.remitAddress) > 0\n" +
				"\t\t\tAND LOCATE('\\n', PO.remitAddress, LOCATE('\\n', PO.remitAddress) + 1) = 0\n" +
				"\t\t\tTHEN SUBSTRING(PO.remitAddress FROM (LOCATE('\\n', PO.remitAddress) + 1))\n" +
				"\t\tWHEN LOCATE('\\n', PO.remitAddress) > 0\n" +
				"\t\t\tAND LOCATE('\\n', PO.remitAddress, LOCATE('\\n', PO.remitAddress) + 1) > 0\n" +
				"\t\t\tTHEN SUBSTRING(PO.remitAddress FROM (LOCATE('\\n', PO.remitAddress) + 1) FOR (LOCATE('\\n', PO.remitAddress, LOCATE('\\n', PO.remitAddress) + 1) - (LOCATE('\\n', PO.remitAddress) + 1)))\n" +
				"\t\tELSE ''\n" +
				"\t\tEND AS REMITADDRESS2,\n" +
				"\tCASE \n" +
				"\t\tWHEN LOCATE('\\n', PO.remitAddress, LOCATE('\\n', PO.remitAddress) + 1) > 0\n" +
				"\t\t\tTHEN SUBSTRING(PO.remitAddress FROM LOCATE('\\n', PO.remitAddress, LOCATE('\\n', PO.remitAddress) + 1) + 1)\n" +
				"\t\tELSE ''\n" +
				"\t\tEND AS REMITADDRESS3,\n" +
				"\tCASE \n" +
				"\t\tWHEN LOCATE('\\n', PO.shipToAddress) > 0\n" +
				"\t\t\tTHEN SUBSTRING(PO.shipToAddress FROM 1 FOR (LOCATE('\\n', PO.shipToAddress) - 1))\n" +
				"\t\tELSE PO.shipToAddress\n" +
				"\t\tEND AS SHIPTOADDRESS1,\n" +
				"\tCASE \n" +
				"\t\tWHEN LOCATE('\\n', PO.shipToAddress) > 0\n" +
				"\t\t\tAND LOCATE('\\n', PO.shipToAddress, LOCATE('\\n', PO.shipToAddress) + 1) = 0\n" +
				"\t\t\tTHEN SUBSTRING(PO.shipToAddress FROM (LOCATE('\\n', PO.shipToAddress) + 1))\n" +
				"\t\tWHEN LOCATE('\\n', PO.shipToAddress) > 0\n" +
				"\t\t\tAND LOCATE('\\n', PO.shipToAddress, LOCATE('\\n', PO.shipToAddress) + 1) > 0\n" +
				"\t\t\tTHEN SUBSTRING(PO.shipToAddress FROM (LOCATE('\\n', PO.shipToAddress) + 1) FOR (LOCATE('\\n', PO.shipToAddress, LOCATE('\\n', PO.shipToAddress) + 1) - (LOCATE('\\n', PO.shipToAddress) + 1)))\n" +
				"\t\tELSE ''\n" +
				"\t\tEND AS SHIPTOADDRESS2,\n" +
				"\tCASE \n" +
				"\t\tWHEN LOCATE('\\n', PO.shipToAddress, LOCATE('\\n', PO.shipToAddress) + 1) > 0\n" +
				"\t\t\tTHEN SUBSTRING(PO.shipToAddress FROM LOCATE('\\n', PO.shipToAddress, LOCATE('\\n', PO.shipToAddress) + 1) + 1)\n" +
				"\t\tELSE ''\n" +
				"\t\tEND AS SHIPTOADDRESS3\n" +
				"FROM PO\n";
	}

}
