package com.hn669.sdk;

/**
 * A product of a product query.
 */
public class HN669ProductQueryResult {
}
