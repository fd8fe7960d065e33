package model;

import java.util.List;

/** One page of rows and the total number of rows the page was cut from. */
public class CounterResult<T> {
    public List<T> items;
    public int total;
}
