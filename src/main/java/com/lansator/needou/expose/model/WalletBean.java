/*
 * Getters only, with no setters. Code outside the class can fill the fields only by means that
 * bypass setters, such as Java deserialization. A wallet built with `new` reports 0 golds and a
 * null TuhHaoInfo.
 */
package com.lansator.needou.expose.model;

import java.io.Serializable;

/**
 * The user's wallet: the gold balance and the rich level's progress.
 */
public class WalletBean implements Serializable {
    private long golds;
    /**
     * Stays null unless it is filled, so callers of getTuhHaoInfo must allow for null.
     */
    private TuhHaoInfo tuhHaoInfo;

    public long getGolds() {
        return golds;
    }

    public TuhHaoInfo getTuhHaoInfo() {
        return tuhHaoInfo;
    }

    /**
     * Must be Serializable because WalletBean serializes this field; otherwise writing a wallet
     * that holds one throws NotSerializableException.
     */
    public static class TuhHaoInfo implements Serializable {
        private int tuHaoLevel;
        private long tuHaoGolds;
        private long tuHaoStart;
        private long tuHaoRemain;

        public int getTuHaoLevel() {
            return tuHaoLevel;
        }

        public long getTuHaoGolds() {
            return tuHaoGolds;
        }

        public long getTuHaoStart() {
            return tuHaoStart;
        }

        public long getTuHaoRemain() {
            return tuHaoRemain;
        }
    }
}
