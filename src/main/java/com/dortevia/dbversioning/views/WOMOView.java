/*
 * Supplies the name and SQL of a database view that maps each WO row id to the MOID of the MOITEM
 * it references.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

/**
 * Gives easy access to the mapping between WO and MO
 *
 */
@IntroduceVersion(createOrder = 20, introducedVersionId = 45)
public class WOMOView extends FishbowlView{

	@Override
	public String getViewName()
	{
		return "WOMOView";
	}

	@Override
	public String getViewSql()
	{
		// The inner join leaves out WO rows whose MOITEMID matches no MOITEM row.
		return "CREATE OR REPLACE VIEW WOMOVIEW \n"
				+ "AS\n"
				+ "SELECT MOITEM.MOID AS MOID,\n"
				+ "	WO.ID AS WOID\n"
				+ "FROM WO\n"
				+ "INNER JOIN MOITEM ON (WO.MOITEMID = MOITEM.ID)\n";
	}
}
