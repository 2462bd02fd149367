/*
 * Declares an empty adapter class with no members or behaviour.
 */
package com.example.home.inspection.adapter;

public class FloorsAdapter {
}
