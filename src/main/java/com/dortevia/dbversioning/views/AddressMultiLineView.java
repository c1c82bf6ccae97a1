/*
 * Builds a view over Address that passes the id, account, type, name, city, state, zip, country
 * and flag columns through unchanged and splits the address column at newlines into ADDRESS1 to
 * ADDRESS3. getViewSql returns a CREATE OR REPLACE statement for it. Its createOrder of 33 is the
 * lowest of the address views.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

@IntroduceVersion(createOrder = 33, introducedVersionId = 45)
public class AddressMultiLineView extends FishbowlView {

	@Override
	public String getViewName() {
		return "AddressMultiLineView";
	}

	@Override
	public String getViewSql() {
		// Only '\n' is searched, so "\r\n" line endings leave a trailing carriage return: "A\r\nB"
		// gives ADDRESS1 = "A\r" and ADDRESS2 = "B". An address with no newline stays whole in
		// ADDRESS1, and ADDRESS2 and ADDRESS3 are ''.
		return "CREATE OR REPLACE VIEW ADDRESSMULTILINEVIEW \n" +
				"AS\n" +
				"SELECT Address.id AS ID,\n" +
				"\tAddress.accountID AS ACCOUNTID,\n" +
				"\tAddress.typeID AS TYPEID,\n" +
				"\tAddress.NAME AS NAME,\n" +
				"\tCASE \n" +
				"\t\tWHEN LOCATE('\\n', address.address) > 0\n" +
				"\t\t\tTHEN SUBSTRING(address.address FROM 1 FOR (LOCATE('\\n', address.address) - 1))\n" +
				"\t\tELSE address.address\n" +
				"\t\tEND AS ADDRESS1,\n" +
				"\tCASE \n" +
				"\t\tWHEN LOCATE('\\n', address.address) > 0\n" +
				"\t\t\tAND LOCATE('\\n', address.address, LOCATE('\\n', address.address) + 1) = 0\n" +
				"\t\t\tTHEN SUBSTRING(address.address FROM (LOCATE('\\n', address.address) + 1))\n" +
				"\t\tWHEN LOCATE('\\n', address.address) > 0\n" +
				"\t\t\tAND LOCATE('\\n', address.address, LOCATE('\\n', address.address) + 1) > 0\n" +
				"\t\t\tTHEN SUBSTRING(address.address FROM (LOCATE('\\n', address.address) + 1) FOR (LOCATE('\\n', address.address, LOCATE('\\n', address.address) + 1) - (LOCATE('\\n', address.address) + 1)))\n" +
				"\t\tELSE ''\n" +
				"\t\tEND AS ADDRESS2,\n" +
				"\tCASE \n" +
				"\t\tWHEN LOCATE('\\n', address.address, LOCATE('\\n', address.address) + 1) > 0\n" +
				"\t\t\tTHEN SUBSTRING(address.address FROM LOCATE('\\n', address.address, LOCATE('\\n', address.address) + 1) + 1)\n" +
				"\t\tELSE ''\n" +
				"\t\tEND AS ADDRESS3,\n" +
				"\tAddress.city AS CITY,\n" +
				"\tAddress.stateID AS STATEID,\n" +
				"\tAddress.zip AS ZIP,\n" +
				"\tAddress.countryID AS COUNTRYID,\n" +
				"\tAddress.defaultFlag AS DEFAULTFLAG,\n" +
				"\tAddress.residentialFlag AS RESIDENTIALFLAG\n" +
				"FROM Address\n";
	}

}
