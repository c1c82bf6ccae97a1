package com.dortevia.dbversioning.creation.dbinsert;

import com.dortevia.fbdata.reports.ReportFpo;
import com.dortevia.fbdata.reports.ReportTreeFpo;
import java.util.Map;

import org.hibernate.Session;

/**
 * Inserts the default report trees and reports.
 */
public final class ModuleReportsInsert {

    /**
     * Maps a report name to the id it got on save. Only the six gross sales and MTD reports from
     * insertGadgets are recorded here, so names must be unique among those keys or a later put
     * replaces the earlier id.
     */
    private static Map<String, Integer> reportMap;
    /**
     * Id of the top-level 'Company' tree. It stays at the int default of 0 until insertCompany
     * runs, so insertCompany must run before insertGadgets and insertBatch or their trees get
     * parent id 0.
     */
    private static int companyReportTreeId;


    /**
     * Creates the 'Gadgets' report tree and adds reports for it.
     * @param session The Hibernate Session to use for creating data.
     */
    private static void insertGadgets(final Session session) {
        ReportTreeFpo rt = new ReportTreeFpo();
        rt.setName("Gadgets");
        rt.setReadOnly(Boolean.TRUE);
        // Hangs 'Gadgets' under the 'Company' tree.
        rt.setParentId(companyReportTreeId);
        // Saved before any report because each report reads rt.getId(), which is only set once the
        // tree is saved.
        session.save(rt);

        // One description shared by the six gross sales and MTD reports below.
        String 
            desc = "Prints a graph of gross sales for the date range specified,"
            + " ordered from greatest to least.  An empty date range will "
            + "report on gross sales to date."; 
            
        ReportFpo r1 = new ReportFpo();
        r1.setName("Gross Sales By Product Bar Graph");
        r1.setDescription(desc);
        r1.setReportTreeId(rt.getId());
        r1.setPath(
            "../reports/Gadgets/GrossSalesByProductBarGraph.jasper");
        r1.setActiveFlag(Boolean.TRUE);
        r1.setReadOnly(Boolean.TRUE);
        r1.setLastChangedUserId(1);
        session.save(r1);
        // Read the id only after session.save, which assigns it; reading it earlier would store a
        // missing id.
        reportMap.put("Gross Sales By Product Bar Graph", r1.getId());

        ReportFpo r2 = new ReportFpo();
        r2.setName("Gross Sales By Product Pie Chart");
        r2.setDescription(desc);
        r2.setReportTreeId(rt.getId());
        r2.setPath(
            "../reports/Gadgets/GrossSalesByProductPieChart.jasper");
        r2.setActiveFlag(Boolean.TRUE);
        r2.setReadOnly(Boolean.TRUE);
        r2.setLastChangedUserId(1);
        session.save(r2);
        reportMap.put("Gross Sales By Product Pie Chart", r2.getId());

        ReportFpo r3 = new ReportFpo();
        r3.setName("Gross Sales By Salesperson Bar Graph");
        r3.setDescription(desc);
        r3.setReportTreeId(rt.getId());
        r3.setPath(
            "../reports/Gadgets/GrossSalesBySalespersonBarGraph.jasper");
        r3.setActiveFlag(Boolean.TRUE);
        r3.setReadOnly(Boolean.TRUE);
        r3.setLastChangedUserId(1);
        session.save(r3);
        reportMap.put("Gross Sales By Salesperson Bar Graph", r3.getId());
        
        ReportFpo r4 = new ReportFpo();
        r4.setName("Gross Sales By Salesperson Pie Chart");
        r4.setDescription(desc);
        r4.setReportTreeId(rt.getId());
        r4.setPath(
            "../reports/Gadgets/GrossSalesBySalespersonPieChart.jasper");
        r4.setActiveFlag(Boolean.TRUE);
        r4.setReadOnly(Boolean.TRUE);
        r4.setLastChangedUserId(1);
        session.save(r4);
        reportMap.put("Gross Sales By Salesperson Pie Chart", r4.getId());

        ReportFpo r5 = new ReportFpo();
        r5.setName("MTD Cumulative Sales");
        r5.setDescription(desc);
        r5.setReportTreeId(rt.getId());
        r5.setPath(
            "../reports/Gadgets/MTDCumulativeSales.jasper");
        r5.setActiveFlag(Boolean.TRUE);
        r5.setReadOnly(Boolean.TRUE);
        r5.setLastChangedUserId(1);
        session.save(r5);
        reportMap.put("MTD Cumulative Sales", r5.getId());

        ReportFpo r6 = new ReportFpo();
        r6.setName("MTD Sales Bar Graph");
        r6.setDescription(desc);
        r6.setReportTreeId(rt.getId());
        r6.setPath(
            "../reports/Gadgets/MTDSalesBarGraph.jasper");
        r6.setActiveFlag(Boolean.TRUE);
        r6.setReadOnly(Boolean.TRUE);
        r6.setLastChangedUserId(1);
        session.save(r6);
        reportMap.put("MTD Sales Bar Graph", r6.getId());

        // Shared by the two turnover reports, which are not added to reportMap.
        String 
            desc2 = "Displays the number of times inventory is turned over "
            + "during the given date range."; 
            
        ReportFpo r7 = new ReportFpo();
        r7.setName("Turnover Bar Graph");
        r7.setDescription(desc2);
        r7.setReportTreeId(rt.getId());
        r7.setPath(
            "../reports/Gadgets/TurnoverBarGraph.jasper");
        r7.setActiveFlag(Boolean.TRUE);
        r7.setReadOnly(Boolean.TRUE);
        r7.setLastChangedUserId(1);
        session.save(r7);

        ReportFpo r8 = new ReportFpo();
        r8.setName("Turnover Pie Chart");
        r8.setDescription(desc2);
        r8.setReportTreeId(rt.getId());
        r8.setPath(
            "../reports/Gadgets/TurnoverPieChart.jasper");
        r8.setActiveFlag(Boolean.TRUE);
        r8.setReadOnly(Boolean.TRUE);
        r8.setLastChangedUserId(1);
        session.save(r8);
    }

    /**
     * Creates the 'Batch' report tree and adds reports for it.
     * @param session The Hibernate Session to use for creating data.
     */
    private static void insertBatch(final Session session) {
        // Batch
        ReportTreeFpo rtBatch = new ReportTreeFpo();
        rtBatch.setName("Batch");
        rtBatch.setReadOnly(Boolean.TRUE);
        // 'Batch' sits under 'Company', and its two subtrees sit under 'Batch', so 'Batch' must be
        // saved first to give them a parent id.
        rtBatch.setParentId(companyReportTreeId);
        session.save(rtBatch);

        ReportTreeFpo rtBatByDate = new ReportTreeFpo();
        rtBatByDate.setName("By Date");
        rtBatByDate.setReadOnly(Boolean.TRUE);
        rtBatByDate.setParentId(rtBatch.getId());
        session.save(rtBatByDate);

        ReportTreeFpo rtBatByOrder = new ReportTreeFpo();
        rtBatByOrder.setName("By Order");
        rtBatByOrder.setReadOnly(Boolean.TRUE);
        rtBatByOrder.setParentId(rtBatch.getId());
        session.save(rtBatByOrder);

        // Every report below names the subtree it belongs to as a prefix in its description, and
        // its path follows the same tree.
        ReportFpo r1 = new ReportFpo();
        r1.setName("Packing Slip");
        r1.setDescription(
            "Batch By Date - Packing Slip for a selected order. Selecting"
            + " Standard layout will include backorder items."
        );
        r1.setReportTreeId(rtBatByDate.getId());
        r1.setPath("../reports/Batch/ByDate/PackingListByDate.jasper");
        r1.setActiveFlag(Boolean.TRUE);
        r1.setReadOnly(Boolean.TRUE);
        r1.setLastChangedUserId(1);
        session.save(r1);
        
        // "Pick Ticket" and "Sales Order Invoice" each appear under both 'By Date' and 'By Order'.
        // Tree id and path tell them apart, so a lookup by name alone is ambiguous.
        ReportFpo rtbd1 = new ReportFpo();
        rtbd1.setName("Pick Ticket");
        rtbd1.setDescription(
            "Batch By Date - A list of Parts to Pick, where to get them, and "
            + "where to put them after picking."
        );
        rtbd1.setReportTreeId(rtBatByDate.getId());
        rtbd1.setPath("../reports/Batch/ByDate/PickTicketByDate.jasper");
        rtbd1.setActiveFlag(Boolean.TRUE);
        rtbd1.setReadOnly(Boolean.TRUE);
        rtbd1.setLastChangedUserId(1);
        session.save(rtbd1);

        ReportFpo rtbd2 = new ReportFpo();
        rtbd2.setName("Sales Order Invoice");
        rtbd2.setDescription(
            "Batch By Date - Ability to view multiple SO Invoices at one time."
        );
        rtbd2.setReportTreeId(rtBatByDate.getId());
        rtbd2.setPath("../reports/Batch/ByDate/SOInvoiceByDate.jasper");
        rtbd2.setActiveFlag(Boolean.TRUE);
        rtbd2.setReadOnly(Boolean.TRUE);
        rtbd2.setLastChangedUserId(1);
        session.save(rtbd2);

        ReportFpo rtbo1 = new ReportFpo();
        rtbo1.setName("Manufacture Order Traveler");
        rtbo1.setDescription(
            "Batch By Order - Basic Report for Manufacture Orders."
        );
        rtbo1.setReportTreeId(rtBatByOrder.getId());
        rtbo1.setPath("../reports/Batch/ByOrder/MOTravelerByOrder.jasper");
        rtbo1.setActiveFlag(Boolean.TRUE);
        rtbo1.setReadOnly(Boolean.TRUE);
        rtbo1.setLastChangedUserId(1);
        session.save(rtbo1);

        ReportFpo rtbo2 = new ReportFpo();
        // Same name as the 'By Date' pick ticket; only the tree id, description and path differ.
        rtbo2.setName("Pick Ticket");
        rtbo2.setDescription(
            "Batch By Order - A list of Parts to Pick, where to get them, and "
            + "where to put them after picking."
        );
        rtbo2.setReportTreeId(rtBatByOrder.getId());
        rtbo2.setPath("../reports/Batch/ByOrder/PickTicketByOrder.jasper");
        rtbo2.setActiveFlag(Boolean.TRUE);
        rtbo2.setReadOnly(Boolean.TRUE);
        rtbo2.setLastChangedUserId(1);
        session.save(rtbo2);

        ReportFpo rtbo3 = new ReportFpo();
        // Same name as the 'By Date' invoice; only the tree id, description and path differ.
        rtbo3.setName("Sales Order Invoice");
        rtbo3.setDescription(
            "Batch By Order - Ability to view multiple SO Invoices at one time."
        );
        rtbo3.setReportTreeId(rtBatByOrder.getId());
        rtbo3.setPath("../reports/Batch/ByOrder/SOInvoiceByOrder.jasper");
        rtbo3.setActiveFlag(Boolean.TRUE);
        rtbo3.setReadOnly(Boolean.TRUE);
        rtbo3.setLastChangedUserId(1);
        session.save(rtbo3);

        ReportFpo rtbo4 = new ReportFpo();
        rtbo4.setName("Work Order Traveler");
        rtbo4.setDescription(
            "Batch By Order - Basic Report for Work Orders."
        );
        rtbo4.setReportTreeId(rtBatByOrder.getId());
        rtbo4.setPath("../reports/Batch/ByOrder/WOTravelerByOrder.jasper");
        rtbo4.setActiveFlag(Boolean.TRUE);
        rtbo4.setReadOnly(Boolean.TRUE);
        rtbo4.setLastChangedUserId(1);
        session.save(rtbo4);
    }

    /**
     * Creates the 'Company' report tree. This is the top level report tree
     * for the company level reports.
     * @param session The Hibernate Session to use for creating data.
     */
    private static void insertCompany(final Session session) {
        // Company
        ReportTreeFpo rtCompany = new ReportTreeFpo();
        rtCompany.setName("Company");
        rtCompany.setReadOnly(Boolean.TRUE);
        // No parent id is set, which makes this the root tree. It is saved first so its id exists
        // for the line below.
        session.save(rtCompany);
        // Kept in a static field so the other insert methods can use it as their parent id.
        companyReportTreeId = rtCompany.getId();
    }
}
