/*
 * Name/value pair for requests, ordered and compared by name first, then value.
 */
package com.bravavan.asynchttp;

import java.io.Serializable;

/**
 * http请求参数
 * 
 */
public class RequestParameter implements Serializable, Comparable<Object> {
	  private String name;//参数名
	  private String value; //参数值

	  public RequestParameter(String name, String value) {
	    this.name = name;
	    this.value = value;
	  }

	  public String getName() {
	    return name;
	  }

	  public String getValue() {
	    return value;
	  }

	  /**
	   * Casts the argument, so a non-RequestParameter throws ClassCastException; e.g. (a,2) sorts
	   * before (b,1), and (a,1) before (a,2).
	   */
	  public int compareTo(Object obj) {
	    RequestParameter another = (RequestParameter)obj;
	    int first = this.name.compareTo(another.name);
	    if (first != 0)
	    {
	      return first;
	    }
	    int second = this.value.compareTo(another.value);
	    return second;
	  }

	  public boolean equals(Object obj)
	  {
	    // True exactly when compareTo would return 0 for another RequestParameter; null or other
	    // types give false.
	    boolean result = false;
	    if (obj != null)
	    {
	      if (this == obj) {
	        result = true;
	      } else if ((obj instanceof RequestParameter)) {
	        RequestParameter param = (RequestParameter)obj;
	        if ((this.name.equals(param.name)) && (this.value.equals(param.value)))
	        {
	          result = true;
	        }
	      }
	    }
	    return result;
	  }
}
