/*
 * Room entity for one HomeModel row, holding seven nullable Double amounts, a date_stamp string
 * and an int id that the database generates. The constructor takes every field except id, which
 * the DAO sets through setId after reading a cursor row. A new object keeps id 0 until it is
 * saved, and the insert turns 0 into a fresh key.
 */
package com.fenrevia.tarumah.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class HomeModel {

    /**
     * Public and outside the constructor, so Room assigns it directly; leaving it at 0 on a new
     * object lets the database pick the key.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    /**
     * Boxed Double so that a missing amount is stored as NULL rather than 0.
     */
    private Double church;
    private Double love;
    private Double pilgrim;
    private Double needy;
    private Double retirement;
    private Double leftover;
    private Double gross;

    private String date_stamp;

    public String getDate_stamp() {
        return date_stamp;
    }

    public void setDate_stamp(String date_stamp) {
        this.date_stamp = date_stamp;
    }

    /**
     * Matches the column order used by the DAO when it rebuilds an object from a cursor row.
     */
    public HomeModel( Double church, Double love, Double pilgrim, Double needy, Double retirement, Double leftover, Double gross, String date_stamp) {
        this.church = church;
        this.love = love;
        this.pilgrim = pilgrim;
        this.needy = needy;
        this.retirement = retirement;
        this.leftover = leftover;
        this.gross = gross;
        this.date_stamp = date_stamp;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Double getChurch() {
        return church;
    }

    public void setChurch(Double church) {
        this.church = church;
    }

    public Double getLove() {
        return love;
    }

    public void setLove(Double love) {
        this.love = love;
    }

    public Double getPilgrim() {
        return pilgrim;
    }

    public void setPilgrim(Double pilgrim) {
        this.pilgrim = pilgrim;
    }

    public Double getNeedy() {
        return needy;
    }

    public void setNeedy(Double needy) {
        this.needy = needy;
    }

    public Double getRetirement() {
        return retirement;
    }

    public void setRetirement(Double retirement) {
        this.retirement = retirement;
    }

    public Double getLeftover() {
        return leftover;
    }

    public void setLeftover(Double leftover) {
        this.leftover = leftover;
    }

    public Double getGross() {
        return gross;
    }

    public void setGross(Double gross) {
        this.gross = gross;
    }
}
