/*
 * Supplies the name and SQL text of a database view that lists audited custom-field value changes,
 * pairing each revision's user and timestamp with the custom field whose value changed. The class
 * extends FishbowlView and overrides its two accessors. getViewSql builds a CREATE OR REPLACE VIEW
 * statement by appending lines to a string. Within that statement, each field's customfieldtypeid
 * selects which audit table supplies the record id, the raw value and a display-formatted value.
 */
package com.dortevia.dbversioning.views.audit;

import com.dortevia.dbversioning.IntroduceVersion;
import com.dortevia.dbversioning.views.FishbowlView;

@IntroduceVersion(introducedVersionId=101, createOrder=47)
public class CustomFieldAuditView extends FishbowlView {

	@Override
	public String getViewName() {
		return "CustomFieldView_aud";
	}

	@Override
	public String getViewSql() {
		// Every appended piece except the last ends in a newline, so the returned statement keeps
		// one SQL clause per line.
		String sql = "";
		sql += "CREATE OR REPLACE VIEW CUSTOMFIELDVIEW_aud\n";
		sql += "AS\n";
		// Revision columns come from RevInfo; custom-field columns are prefixed with cf so they
		// stay apart from the audit tables' own columns.
		sql += "SELECT RevInfo.id AS revId, RevInfo.modifiedUserId AS revModifiedUserId, RevInfo.timestamp AS revTimestamp,\n";
		sql += "    CustomField.id AS cfID, CustomField.NAME AS cfName, CustomField.description AS cfDescription,\n";
		sql += "    CustomField.sortOrder AS cfSortOrder, CustomField.tableid AS cfTableID,\n";
		sql += "    CustomField.customfieldtypeid AS cfTypeID, CustomField.required AS cfRequired,\n";
		// The type id routes each row to one audit table; for example, types 3 and 4 both read
		// customdecimal_aud, and 7 and 8 read customset_aud. An unlisted type gives recordID 0.
		sql += "    (CASE \n";
		sql += "            WHEN CustomField.customfieldtypeid = 1\n";
		sql += "                THEN customvarchar_aud.recordid\n";
		sql += "            WHEN CustomField.customfieldtypeid = 9\n";
		sql += "                THEN customvarcharlong_aud.recordid\n";
		sql += "            WHEN CustomField.customfieldtypeid = 3\n";
		sql += "				OR CustomField.customfieldtypeid = 4\n";
		sql += "                THEN customdecimal_aud.recordid\n";
		sql += "            WHEN CustomField.customfieldtypeid = 5\n";
		sql += "				OR CustomField.customfieldtypeid = 6\n";
		sql += "                THEN custominteger_aud.recordid\n";
		sql += "            WHEN CustomField.customfieldtypeid = 2\n";
		sql += "                THEN customtimestamp_aud.recordid\n";
		sql += "            WHEN CustomField.customfieldtypeid = 7\n";
		sql += "                OR CustomField.customfieldtypeid = 8\n";
		sql += "                THEN customset_aud.recordid\n";
		sql += "            ELSE 0\n";
		sql += "            END) AS recordID,\n";
		// The same type-to-table routing as recordID, applied to the stored value; an unlisted
		// type gives an empty string.
		sql += "    (CASE \n";
		sql += "            WHEN CustomField.customfieldtypeid = 1\n";
		sql += "                THEN customvarchar_aud.info\n";
		sql += "            WHEN CustomField.customfieldtypeid = 9\n";
		sql += "                THEN customvarcharlong_aud.info\n";
		sql += "            WHEN CustomField.customfieldtypeid = 3\n";
		sql += "				OR CustomField.customfieldtypeid = 4\n";
		sql += "                THEN customdecimal_aud.info\n";
		sql += "            WHEN CustomField.customfieldtypeid = 5\n";
		sql += "				OR CustomField.customfieldtypeid = 6\n";
		sql += "                THEN custominteger_aud.info\n";
		sql += "            WHEN CustomField.customfieldtypeid = 2\n";
		sql += "                THEN customtimestamp_aud.info\n";
		sql += "            WHEN CustomField.customfieldtypeid = 7\n";
		sql += "                OR CustomField.customfieldtypeid = 8\n";
		sql += "                THEN customset_aud.info\n";
		sql += "            ELSE ''\n";
		sql += "            END) AS info,\n";
		// Unlike info, this column formats by exact type. Type 2 keeps the first 11 characters of
		// the timestamp. Type 3 prefixes a dollar sign to two decimals, so 12.3456 becomes $12.35.
		// Type 4 rounds to five places.
		sql += "    (CASE \n";
		sql += "            WHEN CustomField.customfieldtypeid = 1\n";
		sql += "                THEN customvarchar_aud.info\n";
		sql += "            WHEN CustomField.customfieldtypeid = 2\n";
		sql += "                THEN SUBSTRING(customtimestamp_aud.info FROM 1 FOR 11)\n";
		sql += "            WHEN CustomField.customfieldtypeid = 3\n";
		sql += "                THEN CONCAT('$', round(customdecimal_aud.info, 2))\n";
		sql += "            WHEN CustomField.customfieldtypeid = 4\n";
		sql += "                THEN round(customdecimal_aud.info, 5)\n";
		sql += "            WHEN CustomField.customfieldtypeid = 5\n";
		sql += "                THEN custominteger_aud.info\n";
		sql += "            WHEN CustomField.customfieldtypeid = 6\n";
		// Integer type 6 is shown as a boolean: 0 becomes False and any other value True.
		sql += "                THEN (CASE \n";
		sql += "                        WHEN custominteger_aud.info = 0\n";
		sql += "                            THEN 'False'\n";
		sql += "                        ELSE 'True'\n";
		sql += "						END)\n";
		sql += "            WHEN CustomField.customfieldtypeid = 7\n";
		sql += "                OR CustomField.customfieldtypeid = 8\n";
		sql += "                THEN customset_aud.info\n";
		sql += "            WHEN CustomField.customfieldtypeid = 9\n";
		sql += "                THEN customvarcharlong_aud.info\n";
		sql += "            ELSE ''\n";
		sql += "            END) AS infoFormatted\n";
		// Left joins on the revision id keep a revision row even when only one of the six audit
		// tables has an entry for it.
		sql += "FROM RevInfo\n";
		sql += "LEFT OUTER JOIN customvarchar_aud ON RevInfo.id = customvarchar_aud.rev\n";
		sql += "LEFT OUTER JOIN customdecimal_aud ON RevInfo.id = customdecimal_aud.rev\n";
		sql += "LEFT OUTER JOIN custominteger_aud ON RevInfo.id = custominteger_aud.rev\n";
		sql += "LEFT OUTER JOIN customtimestamp_aud ON RevInfo.id = customtimestamp_aud.rev\n";
		sql += "LEFT OUTER JOIN customset_aud ON RevInfo.id = customset_aud.rev\n";
		sql += "LEFT OUTER JOIN customvarcharlong_aud ON RevInfo.id = customvarcharlong_aud.rev\n";
		// A custom field matches if its id equals the CustomFieldID in any joined audit table.
		sql += "LEFT OUTER JOIN CustomField ON (CustomField.id = customvarchar_aud.CustomFieldID \n";
		sql += "		OR CustomField.id = customdecimal_aud.CustomFieldID \n";
		sql += "		OR CustomField.id = custominteger_aud.CustomFieldid \n";
		sql += "		OR CustomField.id = customtimestamp_aud.CustomFieldid \n";
		sql += "		OR CustomField.id = customset_aud.CustomFieldid\n";
		sql += "		OR CustomField.id = customvarcharlong_aud.CustomFieldID)\n";
		// This drops revisions that matched no custom field, so only custom-field changes appear
		// in the view.
		sql += "WHERE CustomField.id IS NOT NULL";
		
		return sql;
	}

}
