/*
 * Empty class declaring no members and implementing no interfaces at all.
 */
package com.lansator.needou.expose.model;

public class SignDataV4Bean {
}
