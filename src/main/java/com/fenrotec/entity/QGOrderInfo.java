/*
 * Plain data bean describing an order by its subject, product order id and item count, each with a
 * getter and setter.
 */
package com.fenrotec.entity;

public class QGOrderInfo {

    private String orderSubject;
    private String productOrderId;
    /**
     * Defaults to 0 until set; the setter applies no range check.
     */
    private int count;

    public String getOrderSubject() {
        return orderSubject;
    }

    public void setOrderSubject(String orderSubject) {
        this.orderSubject = orderSubject;
    }

    public String getProductOrderId() {
        return productOrderId;
    }

    public void setProductOrderId(String productOrderId) {
        this.productOrderId = productOrderId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
