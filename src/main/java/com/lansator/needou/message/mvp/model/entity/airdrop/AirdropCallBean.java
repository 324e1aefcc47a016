package com.lansator.needou.message.mvp.model.entity.airdrop;

/**
 * What the airdrop call page offers; the popup hands it to that page as it is.
 */
public class AirdropCallBean {
}
