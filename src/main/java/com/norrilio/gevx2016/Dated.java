/*
 * Lets a model expose and replace a single Date through a getter and setter.
 */
package com.norrilio.gevx2016;

import java.util.Date;

public interface Dated
{
    Date getDate();
    void setDate(Date date);
}
