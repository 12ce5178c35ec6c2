/*
 * Holds one shipping record: a creation date, two name/serial pairs and a current quantity. Its
 * field names and setter rules match the corresponding fields of CmallOrderItem. logisName and
 * logisSerial are trimmed with null kept, while logistics_company and logistics_no are stored as
 * given.
 */
package com.bravavan.jbean.b2border;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding
 * or changing members changes that value, and instances serialized earlier then fail to
 * deserialize.
 */
public class CmallOrderItem_Logistics_app  implements Serializable
{
    private Date create_date;
    
    private String logisName;

    private String logisSerial;
    
    private BigDecimal current_num;
    
    private String logistics_company;
    private String logistics_no;

    public Date getCreate_date()
    {
        return create_date;
    }

    /**
     * Keeps the caller's Date object, so changes made to it afterwards show through
     * getCreate_date.
     */
    public void setCreate_date(Date create_date)
    {
        this.create_date = create_date;
    }

    public String getLogisName()
    {
        return logisName;
    }

    public void setLogisName(String logisName)
    {
        this.logisName = logisName == null?null:logisName.trim();
    }

    public String getLogisSerial()
    {
        return logisSerial;
    }

    public void setLogisSerial(String logisSerial)
    {
        this.logisSerial = logisSerial == null?null:logisSerial.trim();
    }

    public BigDecimal getCurrent_num()
    {
        return current_num;
    }

    public void setCurrent_num(BigDecimal current_num)
    {
        this.current_num = current_num;
    }

    public String getLogistics_company()
    {
        return logistics_company;
    }

    public void setLogistics_company(String logistics_company)
    {
        this.logistics_company = logistics_company;
    }

    public String getLogistics_no()
    {
        return logistics_no;
    }

    public void setLogistics_no(String logistics_no)
    {
        this.logistics_no = logistics_no;
    }
    
}
