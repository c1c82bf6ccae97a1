/*
 * Defines a database view that flattens custom field values, stored as JSON in the customfields
 * column of many tables, into one row set keyed by custom field and record. getViewSql returns a
 * single CREATE OR REPLACE VIEW statement, and FishbowlView.createView executes it. getViewName
 * supplies the name that dropView and the error messages use. The inner query unions one branch
 * per source table. Each branch left-joins customfield to that table only when customfield.tableId
 * equals that table's fixed integer, and reads info from the JSON path $."<custom field id>".value
 * using the MySQL JSON functions.
 */
package com.dortevia.dbversioning.views;

import com.dortevia.dbversioning.IntroduceVersion;

/**
 * Registered with createOrder 27 and introducedVersionId 45; in this document CustomerContactView
 * uses 23 and FedExView uses 29 under the same version id. A record row is joined only when the
 * value at $."id"."value" is non-null and not equal to '', so blank values yield no record row.
 * The vendor branch also skips rows whose whole customfields column is ''. Output column names
 * come from the first branch, so the id column is cfId even though later branches alias it cfID.
 */
@IntroduceVersion(createOrder = 27, introducedVersionId = 45)
public class CustomFieldView extends FishbowlView {

    /**
     * dropView builds its DROP VIEW statement from this string, and both error messages include
     * it. It therefore has to name the same view that getViewSql creates as CUSTOMFIELDVIEW.
     * Changing one without the other makes dropView target a different view.
     */
    @Override
    public String getViewName() {
        return "CustomFieldView";
    }

    /**
     * CREATE OR REPLACE lets createView run again over an existing view. In the outer CASE,
     * cfTypeID 2 keeps the first 11 characters of info. Type 3 rounds info to two places and
     * prefixes a dollar sign, so 3.14159 gives $3.14. Any other type passes info through, and null
     * info stays null. A field whose tableId fails a branch's join still gets one row with null
     * recordID and info from that branch; UNION removes duplicates, so these collapse. A bom field
     * with two valued records thus yields two bom rows plus one null row.
     */
    @Override
    public String getViewSql() {
        // @formatter:off
        return "CREATE OR REPLACE VIEW CUSTOMFIELDVIEW \n" +
                "AS\n" +
                "select cfId, cfName, cfDescription, cfSortOrder, cfTableID, cfTypeID, cfRequired, recordID, info,\n" +
                "       CASE cfTypeID\n" +
                "           WHEN 2\n" +
                "               THEN SUBSTRING(info FROM 1 FOR 11)\n" +
                "           WHEN 3\n" +
                "               THEN CONCAT('$', round(info, 2))\n" +
                "           ELSE\n" +
                "               info\n" +
                "           END AS infoFormatted\n" +
                "from (\n" +
                "    select\n" +
                "        customfield.id as cfId,\n" +
                "        customfield.name as cfName,\n" +
                "        customfield.description as cfDescription,\n" +
                "        customfield.sortOrder as cfSortOrder,\n" +
                "        customfield.tableId as cfTableID,\n" +
                "        customfield.customFieldTypeId as cfTypeID,\n" +
                "        customfield.required as cfRequired,\n" +
                "        bom.id as recordID,\n" +
                "        json_unquote(json_extract(bom.customfields, concat('$.\"', customfield.id, '\".value'))) as info\n" +
                "    from customfield\n" +
                "    left join bom\n" +
                "        on customfield.tableId = 1705436292\n" +
                "        and bom.customfields is not null\n" +
                "        and json_extract(bom.customfields, concat('$.\"', customfield.id, '\".\"value\"')) is not null\n" +
                "        and json_extract(bom.customfields, concat('$.\"', customfield.id, '\".\"value\"')) <> ''\n" +
                "\n" +
                "    union \n" +
                "    select\n" +
                "        customfield.id as cfID,\n" +
                "        customfield.name as cfName,\n" +
                "        customfield.description as cfDescription,\n" +
                "        customfield.sortOrder as cfSortOrder,\n" +
                "        customfield.tableId as cfTableID,\n" +
                "        customfield.customFieldTypeId as cfTypeID,\n" +
                "        customfield.required as cfRequired,\n" +
                "        company.id as recordID,\n" +
                "        json_unquote(json_extract(company.customfields, concat('$.\"', customfield.id, '\".value'))) as info\n" +
                "    from customfield\n" +
                "    left join company\n" +
                "        on customfield.tableId = -776196226\n" +
                "        and company.customfields is not null\n" +
                "        and json_extract(company.customfields, concat('$.\"', customfield.id, '\".\"value\"')) is not null\n" +
                "        and json_extract(company.customfields, concat('$.\"', customfield.id, '\".\"value\"')) <> ''\n" +
                "\n" +
                "    union \n" +
                "    select\n" +
                "        customfield.id as cfID,\n" +
                "        customfield.name as cfName,\n" +
                "        customfield.description as cfDescription,\n" +
                "        customfield.sortOrder as cfSortOrder,\n" +
                "        customfield.tableId as cfTableID,\n" +
                "        customfield.customFieldTypeId as cfTypeID,\n" +
                "        customfield.required as cfRequired,\n" +
                "        customer.id as recordID,\n" +
                "        json_unquote(json_extract(customer.customfields, concat('$.\"', customfield.id, '\".value'))) as info\n" +
                "    from customfield\n" +
                "    left join customer\n" +
                "        on customfield.tableId = 2142022944\n" +
                "        and customer.customfields is not null\n" +
                "        and json_extract(customer.customfields, concat('$.\"', customfield.id, '\".\"value\"')) is not null\n" +
                "        and json_extract(customer.customfields, concat('$.\"', customfield.id, '\".\"value\"')) <> ''\n" +
                "\n" +
                "    union \n" +
                "    select\n" +
                "        customfield.id as cfID,\n" +
                "        customfield.name as cfName,\n" +
                "        customfield.description as cfDescription,\n" +
                "        customfield.sortOrder as cfSortOrder,\n" +
                "        customfield.tableId as cfTableID,\n" +
                "        customfield.customFieldTypeId as cfTypeID,\n" +
                "        customfield.required as cfRequired,\n" +
                "        mo.id as recordID,\n" +
                "        json_unquote(json_extract(mo.customfields, concat('$.\"', customfield.id, '\".value'))) as info\n" +
                "    from customfield\n" +
                "    left join mo\n" +
                "        on customfield.tableId = -217859456\n" +
                "        and mo.customfields is not null\n" +
                "        and json_extract(mo.customfields, concat('$.\"', customfield.id, '\".\"value\"')) is not null\n" +
                "        and json_extract(mo.customfields, concat('$.\"', customfield.id, '\".\"value\"')) <> ''\n" +
                "\n" +
                "    union \n" +
                "    select\n" +
                "        customfield.id as cfID,\n" +
                "        customfield.name as cfName,\n" +
                "        customfield.description as cfDescription,\n" +
                "        customfield.sortOrder as cfSortOrder,\n" +
                "        customfield.tableId as cfTableID,\n" +
                "        customfield.customFieldTypeId as cfTypeID,\n" +
                "        customfield.required as cfRequired,\n" +
                "        part.id as recordID,\n" +
                "        json_unquote(json_extract(part.customfields, concat('$.\"', customfield.id, '\".value'))) as info\n" +
                "    from customfield\n" +
                "    left join part\n" +
                "        on customfield.tableId = -2003201472\n" +
                "        and part.customfields is not null\n" +
                "        and json_extract(part.customfields, concat('$.\"', customfield.id, '\".\"value\"')) is not null\n" +
                "        and json_extract(part.customfields, concat('$.\"', customfield.id, '\".\"value\"')) <> ''\n" +
                "\n" +
                "    union \n" +
                "    select\n" +
                "        customfield.id as cfID,\n" +
                "        customfield.name as cfName,\n" +
                "        customfield.description as cfDescription,\n" +
                "        customfield.sortOrder as cfSortOrder,\n" +
                "        customfield.tableId as cfTableID,\n" +
                "        customfield.customFieldTypeId as cfTypeID,\n" +
                "        customfield.required as cfRequired,\n" +
                "        po.id as recordID,\n" +
                "        json_unquote(json_extract(po.customfields, concat('$.\"', customfield.id, '\".value'))) as info\n" +
                "    from customfield\n" +
                "    left join po\n" +
                "        on customfield.tableId = 397076832\n" +
                "        and po.customfields is not null\n" +
                "        and json_extract(po.customfields, concat('$.\"', customfield.id, '\".\"value\"')) is not null\n" +
                "        and json_extract(po.customfields, concat('$.\"', customfield.id, '\".\"value\"')) <> ''\n" +
                "\n" +
                "    union \n" +
                "    select\n" +
                "        customfield.id as cfID,\n" +
                "        customfield.name as cfName,\n" +
                "        customfield.description as cfDescription,\n" +
                "        customfield.sortOrder as cfSortOrder,\n" +
                "        customfield.tableId as cfTableID,\n" +
                "        customfield.customFieldTypeId as cfTypeID,\n" +
                "        customfield.required as cfRequired,\n" +
                "        poitem.id as recordID,\n" +
                "        json_unquote(json_extract(poitem.customfields, concat('$.\"', customfield.id, '\".value'))) as info\n" +
                "    from customfield\n" +
                "    left join poitem\n" +
                "        on customfield.tableId = -1200586080\n" +
                "        and poitem.customfields is not null\n" +
                "        and json_extract(poitem.customfields, concat('$.\"', customfield.id, '\".\"value\"')) is not null\n" +
                "        and json_extract(poitem.customfields, concat('$.\"', customfield.id, '\".\"value\"')) <> ''\n" +
                "\n" +
                "    union \n" +
                "    select\n" +
                "        customfield.id as cfID,\n" +
                "        customfield.name as cfName,\n" +
                "        customfield.description as cfDescription,\n" +
                "        customfield.sortOrder as cfSortOrder,\n" +
                "        customfield.tableId as cfTableID,\n" +
                "        customfield.customFieldTypeId as cfTypeID,\n" +
                "        customfield.required as cfRequired,\n" +
                "        product.id as recordID,\n" +
                "        json_unquote(json_extract(product.customfields, concat('$.\"', customfield.id, '\".value'))) as info\n" +
                "    from customfield\n" +
                "    left join product\n" +
                "        on customfield.tableId = 97022306\n" +
                "        and product.customfields is not null\n" +
                "        and json_extract(product.customfields, concat('$.\"', customfield.id, '\".\"value\"')) is not null\n" +
                "        and json_extract(product.customfields, concat('$.\"', customfield.id, '\".\"value\"')) <> ''\n" +
                "\n" +
                "    union \n" +
                "    select\n" +
                "        customfield.id as cfID,\n" +
                "        customfield.name as cfName,\n" +
                "        customfield.description as cfDescription,\n" +
                "        customfield.sortOrder as cfSortOrder,\n" +
                "        customfield.tableId as cfTableID,\n" +
                "        customfield.customFieldTypeId as cfTypeID,\n" +
                "        customfield.required as cfRequired,\n" +
                "        rma.id as recordID,\n" +
                "        json_unquote(json_extract(rma.customfields, concat('$.\"', customfield.id, '\".value'))) as info\n" +
                "    from customfield\n" +
                "    left join rma\n" +
                "        on customfield.tableId = 1424804368\n" +
                "        and rma.customfields is not null\n" +
                "        and json_extract(rma.customfields, concat('$.\"', customfield.id, '\".\"value\"')) is not null\n" +
                "        and json_extract(rma.customfields, concat('$.\"', customfield.id, '\".\"value\"')) <> ''\n" +
                "\n" +
                "    union \n" +
                "    select\n" +
                "        customfield.id as cfID,\n" +
                "        customfield.name as cfName,\n" +
                "        customfield.description as cfDescription,\n" +
                "        customfield.sortOrder as cfSortOrder,\n" +
                "        customfield.tableId as cfTableID,\n" +
                "        customfield.customFieldTypeId as cfTypeID,\n" +
                "        customfield.required as cfRequired,\n" +
                "        so.id as recordID,\n" +
                "        json_unquote(json_extract(so.customfields, concat('$.\"', customfield.id, '\".value'))) as info\n" +
                "    from customfield\n" +
                "    left join so\n" +
                "        on customfield.tableId = 1012013120\n" +
                "        and so.customfields is not null\n" +
                "        and json_extract(so.customfields, concat('$.\"', customfield.id, '\".\"value\"')) is not null\n" +
                "        and json_extract(so.customfields, concat('$.\"', customfield.id, '\".\"value\"')) <> ''\n" +
                "\n" +
                "    union \n" +
                "    select\n" +
                "        customfield.id as cfID,\n" +
                "        customfield.name as cfName,\n" +
                "        customfield.description as cfDescription,\n" +
                "        customfield.sortOrder as cfSortOrder,\n" +
                "        customfield.tableId as cfTableID,\n" +
                "        customfield.customFieldTypeId as cfTypeID,\n" +
                "        customfield.required as cfRequired,\n" +
                "        soitem.id as recordID,\n" +
                "        json_unquote(json_extract(soitem.customfields, concat('$.\"', customfield.id, '\".value'))) as info\n" +
                "    from customfield\n" +
                "    left join soitem\n" +
                "        on customfield.tableId = 1002104832\n" +
                "        and soitem.customfields is not null\n" +
                "        and json_extract(soitem.customfields, concat('$.\"', customfield.id, '\".\"value\"')) is not null\n" +
                "        and json_extract(soitem.customfields, concat('$.\"', customfield.id, '\".\"value\"')) <> ''\n" +
                "\n" +
                "    union \n" +
                "    select\n" +
                "        customfield.id as cfID,\n" +
                "        customfield.name as cfName,\n" +
                "        customfield.description as cfDescription,\n" +
                "        customfield.sortOrder as cfSortOrder,\n" +
                "        customfield.tableId as cfTableID,\n" +
                "        customfield.customFieldTypeId as cfTypeID,\n" +
                "        customfield.required as cfRequired,\n" +
                "        ship.id as recordID,\n" +
                "        json_unquote(json_extract(ship.customfields, concat('$.\"', customfield.id, '\".value'))) as info\n" +
                "    from customfield\n" +
                "    left join ship\n" +
                "        on customfield.tableId = -2018340896\n" +
                "        and ship.customfields is not null\n" +
                "        and json_extract(ship.customfields, concat('$.\"', customfield.id, '\".\"value\"')) is not null\n" +
                "        and json_extract(ship.customfields, concat('$.\"', customfield.id, '\".\"value\"')) <> ''\n" +
                "\n" +
                "    union \n" +
                "    select\n" +
                "        customfield.id as cfID,\n" +
                "        customfield.name as cfName,\n" +
                "        customfield.description as cfDescription,\n" +
                "        customfield.sortOrder as cfSortOrder,\n" +
                "        customfield.tableId as cfTableID,\n" +
                "        customfield.customFieldTypeId as cfTypeID,\n" +
                "        customfield.required as cfRequired,\n" +
                "        sysuser.id as recordID,\n" +
                "        json_unquote(json_extract(sysuser.customfields, concat('$.\"', customfield.id, '\".value'))) as info\n" +
                "    from customfield\n" +
                "    left join sysuser\n" +
                "        on customfield.tableId = -104438700\n" +
                "        and sysuser.customfields is not null\n" +
                "        and json_extract(sysuser.customfields, concat('$.\"', customfield.id, '\".\"value\"')) is not null\n" +
                "        and json_extract(sysuser.customfields, concat('$.\"', customfield.id, '\".\"value\"')) <> ''\n" +
                "\n" +
                "    union \n" +
                "    select\n" +
                "        customfield.id as cfID,\n" +
                "        customfield.name as cfName,\n" +
                "        customfield.description as cfDescription,\n" +
                "        customfield.sortOrder as cfSortOrder,\n" +
                "        customfield.tableId as cfTableID,\n" +
                "        customfield.customFieldTypeId as cfTypeID,\n" +
                "        customfield.required as cfRequired,\n" +
                "        vendor.id as recordID,\n" +
                "        json_unquote(json_extract(vendor.customfields, concat('$.\"', customfield.id, '\".value'))) as info\n" +
                "    from customfield\n" +
                "    left join vendor\n" +
                "        on customfield.tableId = -850561568\n" +
                "        and vendor.customfields is not null and vendor.customfields != ''\n" +
                "        and json_extract(vendor.customfields, concat('$.\"', customfield.id, '\".\"value\"')) is not null\n" +
                "        and json_extract(vendor.customfields, concat('$.\"', customfield.id, '\".\"value\"')) <> ''\n" +
                "\n" +
                "    union \n" +
                "    select\n" +
                "        customfield.id as cfID,\n" +
                "        customfield.name as cfName,\n" +
                "        customfield.description as cfDescription,\n" +
                "        customfield.sortOrder as cfSortOrder,\n" +
                "        customfield.tableId as cfTableID,\n" +
                "        customfield.customFieldTypeId as cfTypeID,\n" +
                "        customfield.required as cfRequired,\n" +
                "        wo.id as recordID,\n" +
                "        json_unquote(json_extract(wo.customfields, concat('$.\"', customfield.id, '\".value'))) as info\n" +
                "    from customfield\n" +
                "    left join wo\n" +
                "        on customfield.tableId = -1031383360\n" +
                "        and wo.customfields is not null\n" +
                "        and json_extract(wo.customfields, concat('$.\"', customfield.id, '\".\"value\"')) is not null\n" +
                "        and json_extract(wo.customfields, concat('$.\"', customfield.id, '\".\"value\"')) <> ''\n" +
                "\n" +
                "    union \n" +
                "    select\n" +
                "        customfield.id as cfID,\n" +
                "        customfield.name as cfName,\n" +
                "        customfield.description as cfDescription,\n" +
                "        customfield.sortOrder as cfSortOrder,\n" +
                "        customfield.tableId as cfTableID,\n" +
                "        customfield.customFieldTypeId as cfTypeID,\n" +
                "        customfield.required as cfRequired,\n" +
                "        pick.id as recordID,\n" +
                "        json_unquote(json_extract(pick.customfields, concat('$.\"', customfield.id, '\".value'))) as info\n" +
                "    from customfield\n" +
                "    left join pick\n" +
                "        on customfield.tableId = -910618880\n" +
                "        and pick.customfields is not null\n" +
                "        and json_extract(pick.customfields, concat('$.\"', customfield.id, '\".\"value\"')) is not null\n" +
                "        and json_extract(pick.customfields, concat('$.\"', customfield.id, '\".\"value\"')) <> ''\n" +
                "\n" +
                "    union \n" +
                "    select\n" +
                "        customfield.id as cfID,\n" +
                "        customfield.name as cfName,\n" +
                "        customfield.description as cfDescription,\n" +
                "        customfield.sortOrder as cfSortOrder,\n" +
                "        customfield.tableId as cfTableID,\n" +
                "        customfield.customFieldTypeId as cfTypeID,\n" +
                "        customfield.required as cfRequired,\n" +
                "        bomItem.id as recordID,\n" +
                "        json_unquote(json_extract(bomItem.customfields, concat('$.\"', customfield.id, '\".value'))) as info\n" +
                "    from customfield\n" +
                "    left join bomItem\n" +
                "        on customfield.tableId = 322343754\n" +
                "        and bomItem.customfields is not null\n" +
                "        and json_extract(bomItem.customfields, concat('$.\"', customfield.id, '\".\"value\"')) is not null\n" +
                "        and json_extract(bomItem.customfields, concat('$.\"', customfield.id, '\".\"value\"')) <> ''\n" +
                "\n" +
                "    union \n" +
                "    select\n" +
                "        customfield.id as cfID,\n" +
                "        customfield.name as cfName,\n" +
                "        customfield.description as cfDescription,\n" +
                "        customfield.sortOrder as cfSortOrder,\n" +
                "        customfield.tableId as cfTableID,\n" +
                "        customfield.customFieldTypeId as cfTypeID,\n" +
                "        customfield.required as cfRequired,\n" +
                "        xo.id as recordID,\n" +
                "        json_unquote(json_extract(xo.customfields, concat('$.\"', customfield.id, '\".value'))) as info\n" +
                "    from customfield\n" +
                "    left join xo\n" +
                "        on customfield.tableId = 605251168\n" +
                "        and xo.customfields is not null\n" +
                "        and json_extract(xo.customfields, concat('$.\"', customfield.id, '\".\"value\"')) is not null\n" +
                "        and json_extract(xo.customfields, concat('$.\"', customfield.id, '\".\"value\"')) <> ''\n" +
                "\n" +
                "        union \n" +
                "    select\n" +
                "        customfield.id as cfID,\n" +
                "        customfield.name as cfName,\n" +
                "        customfield.description as cfDescription,\n" +
                "        customfield.sortOrder as cfSortOrder,\n" +
                "        customfield.tableId as cfTableID,\n" +
                "        customfield.customFieldTypeId as cfTypeID,\n" +
                "        customfield.required as cfRequired,\n" +
                "        bominstructionitem.id as recordID,\n" +
                "        json_unquote(json_extract(bominstructionitem.customfields, concat('$.\"', customfield.id, '\".value'))) as info\n" +
                "    from customfield\n" +
                "    left join bominstructionitem\n" +
                "        on customfield.tableId = 40400710\n" +
                "        and bominstructionitem.customfields is not null\n" +
                "        and json_extract(bominstructionitem.customfields, concat('$.\"', customfield.id, '\".\"value\"')) is not null\n" +
                "        and json_extract(bominstructionitem.customfields, concat('$.\"', customfield.id, '\".\"value\"')) <> ''\n" +
                "\n" +
                "        union \n" +
                "    select\n" +
                "        customfield.id as cfID,\n" +
                "        customfield.name as cfName,\n" +
                "        customfield.description as cfDescription,\n" +
                "        customfield.sortOrder as cfSortOrder,\n" +
                "        customfield.tableId as cfTableID,\n" +
                "        customfield.customFieldTypeId as cfTypeID,\n" +
                "        customfield.required as cfRequired,\n" +
                "        woinstruction.id as recordID,\n" +
                "        json_unquote(json_extract(woinstruction.customfields, concat('$.\"', customfield.id, '\".value'))) as info\n" +
                "    from customfield\n" +
                "    left join woinstruction\n" +
                "        on customfield.tableId = -123456789\n" +
                "        and woinstruction.customfields is not null\n" +
                "        and json_extract(woinstruction.customfields, concat('$.\"', customfield.id, '\".\"value\"')) is not null\n" +
                "        and json_extract(woinstruction.customfields, concat('$.\"', customfield.id, '\".\"value\"')) <> ''\n" +
                "\n" +
                "    union \n" +
                "    select\n" +
                "        customfield.id as cfID,\n" +
                "        customfield.name as cfName,\n" +
                "        customfield.description as cfDescription,\n" +
                "        customfield.sortOrder as cfSortOrder,\n" +
                "        customfield.tableId as cfTableID,\n" +
                "        customfield.customFieldTypeId as cfTypeID,\n" +
                "        customfield.required as cfRequired,\n" +
                "        location.id as recordID,\n" +
                "        json_unquote(json_extract(location.customfields, concat('$.\"', customfield.id, '\".value'))) as info\n" +
                "    from customfield\n" +
                "    left join location\n" +
                "        on customfield.tableId = -1559972096\n" +
                "        and location.customfields is not null\n" +
                "        and json_extract(location.customfields, concat('$.\"', customfield.id, '\".\"value\"')) is not null\n" +
                "        and json_extract(location.customfields, concat('$.\"', customfield.id, '\".\"value\"')) <> ''\n" +
                ") x\n";
        // @formatter:on
    }
}
