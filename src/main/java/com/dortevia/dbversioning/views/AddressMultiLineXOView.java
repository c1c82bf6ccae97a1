/*
 * Builds a view keyed by XOID that splits XO.shipToAddress and XO.fromAddress at newlines into
 * three columns each, using the same CASE pattern for both. The class supplies the view name and a
 * CREATE OR REPLACE statement, and its createOrder of 36 is the highest of the address views.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 36, introducedVersionId = 45)
public class AddressMultiLineXOView extends FishbowlView {

	@Override
	public String getViewName() {
		return "AddressMultiLineXOView";
	}

	@Override
	public String getViewSql() {
		// Each address is split on its own. For fromAddress "X\nY\nZ\nW" the newlines are at 2, 4
		// and 6. FROMADDRESS1 is "X" and FROMADDRESS2 is FROM 3 FOR 1 = "Y". FROMADDRESS3 starts
		// at 5 and runs to the end, "Z\nW", because no fourth column exists. A shipToAddress with
		// no newline gives the whole value and then '' and ''.
		return "CREATE OR REPLACE VIEW ADDRESSMULTILINEXOVIEW \n" +
				"AS\n" +
				"SELECT XO.id AS XOID,\n" +
				"\tCASE \n" +
				"\t\tWHEN LOCATE('\\n', XO.shipToAddress) > 0\n" +
				"\t\t\tTHEN SUBSTRING(XO.shipToAddress FROM 1 FOR (LOCATE('\\n', XO.shipToAddress) - 1))\n" +
				"\t\tELSE XO.shipToAddress\n" +
				"\t\tEND AS SHIPTOADDRESS1,\n" +
				"\tCASE \n" +
				"\t\tWHEN LOCATE('\\n', XO.shipToAddress) > 0\n" +
				"\t\t\tAND LOCATE('\\n', XO.shipToAddress, LOCATE('\\n', XO.shipToAddress) + 1) = 0\n" +
				"\t\t\tTHEN SUBSTRING(XO.shipToAddress FROM (LOCATE('\\n', XO.shipToAddress) + 1))\n" +
				"\t\tWHEN LOCATE('\\n', XO.shipToAddress) > 0\n" +
				"\t\t\tAND LOCATE('\\n', XO.shipToAddress, LOCATE('\\n', XO.shipToAddress) + 1) > 0\n" +
				"\t\t\tTHEN SUBSTRING(XO.shipToAddress FROM (LOCATE('\\n', XO.shipToAddress) + 1) FOR (LOCATE('\\n', XO.shipToAddress, LOCATE('\\n', XO.shipToAddress) + 1) - (LOCATE('\\n', XO.shipToAddress) + 1)))\n" +
				"\t\tELSE ''\n" +
				"\t\tEND AS SHIPTOADDRESS2,\n" +
				"\tCASE \n" +
				"\t\tWHEN LOCATE('\\n', XO.shipToAddress, LOCATE('\\n', XO.shipToAddress) + 1) > 0\n" +
				"\t\t\tTHEN SUBSTRING(XO.shipToAddress FROM LOCATE('\\n', XO.shipToAddress, LOCATE('\\n', XO.shipToAddress) + 1) + 1)\n" +
				"\t\tELSE ''\n" +
				"\t\tEND AS SHIPTOADDRESS3,\n" +
				"\tCASE \n" +
				"\t\tWHEN LOCATE('\\n', XO.fromAddress) > 0\n" +
				"\t\t\tTHEN SUBSTRING(XO.fromAddress FROM 1 FOR (LOCATE('\\n', XO.fromAddress) - 1))\n" +
				"\t\tELSE XO.fromAddress\n" +
				"\t\tEND AS FROMADDRESS1,\n" +
				"\tCASE \n" +
				"\t\tWHEN LOCATE('\\n', XO.fromAddress) > 0\n" +
				"\t\t\tAND LOCATE('\\n', XO.fromAddress, LOCATE('\\n', XO.fromAddress) + 1) = 0\n" +
				"\t\t\tTHEN SUBSTRING(XO.fromAddress FROM (LOCATE('\\n', XO.fromAddress) + 1))\n" +
				"\t\tWHEN LOCATE('\\n', XO.fromAddress) > 0\n" +
				"\t\t\tAND LOCATE('\\n', XO.fromAddress, LOCATE('\\n', XO.fromAddress) + 1) > 0\n" +
				"\t\t\tTHEN SUBSTRING(XO.fromAddress FROM (LOCATE('\\n', XO.fromAddress) + 1) FOR (LOCATE('\\n', XO.fromAddress, LOCATE('\\n', XO.fromAddress) + 1) - (LOCATE('\\n', XO.fromAddress) + 1)))\n" +
				"\t\tELSE ''\n" +
				"\t\tEND AS FROMADDRESS2,\n" +
				"\tCASE \n" +
				"\t\tWHEN LOCATE('\\n', XO.fromAddress, LOCATE('\\n', XO.fromAddress) + 1) > 0\n" +
				"\t\t\tTHEN SUBSTRING(XO.fromAddress FROM LOCATE('\\n', XO.fromAddress, LOCATE('\\n', XO.fromAddress) + 1) + 1)\n" +
				"\t\tELSE ''\n" +
				"\t\tEND AS FROMADDRESS3\n" +
				"FROM XO\n";
	}

}
