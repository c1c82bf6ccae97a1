/*
 * Maps a row of the woinstruction table, with getters and setters for every field except id and
 * customFields. Since @Id sits on a field, the JPA provider reads and writes the fields directly
 * and bypasses the accessors. The 0-to-NULL handling of the BOM instruction link therefore lives
 * only in that field's getter and setter.
 */
package com.dortevia.fbdata.manufacturing;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Lob;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.util.Date;

/**
 * A step of a work order (table woinstruction). A step with no BOM instruction has the id 0 here,
 * stored as NULL.
 */
@Entity
@Table(name = "woinstruction")
public class WoInstructionFpo {

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    /**
     * woId, sortOrder, qtyReady and qtyFulfilled are primitive ints: they start at 0 on a new
     * instance and cannot hold NULL, so rows loaded into them need non-null values in those
     * columns.
     */
    @Column(name = "woId")
    private int woId;

    /**
     * A nullable wrapper, so a step with no BOM instruction can be stored as NULL.
     */
    @Column(name = "bomInstructionItemId")
    private Long bomInstructionItemId;

    @Column(name = "sortOrder")
    private int sortOrder;

    @Column(name = "name")
    private String name;

    @Column(name = "description")
    private String description;

    @Column(name = "details")
    private String details;

    @Column(name = "url")
    private String url;

    /**
     * Plain ints, so these quantities hold only whole numbers.
     */
    @Column(name = "qtyReady")
    private int qtyReady;

    @Column(name = "qtyFulfilled")
    private int qtyFulfilled;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dateFirstReady")
    private Date dateFirstReady;

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "dateLastFulfilled")
    private Date dateLastFulfilled;

    @Lob
    @Column(name = "customFields")
    private String customFields;

    public int getWoId() {
        return woId;
    }

    public void setWoId(int woId) {
        this.woId = woId;
    }

    /**
     * Never returns null: a NULL column, whether loaded from the database or set by passing 0 to
     * the setter, comes back as 0L, so callers test for 0 rather than null.
     */
    public Long getBomInstructionItemId() {
        return bomInstructionItemId == null ? 0L : bomInstructionItemId;
    }

    /**
     * Stores NULL for 0 and keeps any other value; for example, 0 stores NULL and 15 stores 15, so
     * this method never writes 0 itself.
     */
    public void setBomInstructionItemId(long bomInstructionItemId) {
        this.bomInstructionItemId = bomInstructionItemId == 0 ? null : bomInstructionItemId;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getQtyReady() {
        return qtyReady;
    }

    public void setQtyReady(int qtyReady) {
        this.qtyReady = qtyReady;
    }

    public int getQtyFulfilled() {
        return qtyFulfilled;
    }

    public void setQtyFulfilled(int qtyFulfilled) {
        this.qtyFulfilled = qtyFulfilled;
    }

    public Date getDateFirstReady() {
        return dateFirstReady;
    }

    public void setDateFirstReady(Date dateFirstReady) {
        this.dateFirstReady = dateFirstReady;
    }

    public Date getDateLastFulfilled() {
        return dateLastFulfilled;
    }

    public void setDateLastFulfilled(Date dateLastFulfilled) {
        this.dateLastFulfilled = dateLastFulfilled;
    }
}
