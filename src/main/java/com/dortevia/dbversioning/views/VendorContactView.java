/*
 * Supplies the name and SQL of a database view that pairs each vendor with the contact on its
 * default address.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

/**
 * Holds details about a Vendor's default contact info
 *
 */
@IntroduceVersion(createOrder = 24, introducedVersionId = 45)
public class VendorContactView extends FishbowlView{

	@Override
	public String getViewName()
	{
		return "VendorContactView";
	}

	@Override
	public String getViewSql()
	{
		// The inner join drops vendors with no default address and repeats vendors that have
		// several. The left join keeps vendors that lack a default TypeID 50 contact, and for them
		// COALESCE yields 'Unknown' and an empty number.
		return "CREATE OR REPLACE VIEW VENDORCONTACTVIEW \n"
				+ "AS\n"
				+ "SELECT Vendor.id AS VENDORID,\n"
				+ "	Vendor.NAME AS VENDORNAME,\n"
				+ "	COALESCE(Contact.contactName, 'Unknown') AS CONTACTNAME,\n"
				+ "	COALESCE(Contact.datus, '') AS CONTACTNUM\n"
				+ "FROM vendor\n"
				+ "INNER JOIN address ON (\n"
				+ "		address.accountid = vendor.accountid\n"
				+ "		AND address.defaultflag = 1\n"
				+ "		)\n"
				+ "LEFT OUTER JOIN contact ON (\n"
				+ "		address.id = contact.addressID\n"
				+ "		AND contact.TypeID = 50\n"
				+ "		AND contact.DefaultFlag = 1\n"
				+ "		)\n";
	}
}
