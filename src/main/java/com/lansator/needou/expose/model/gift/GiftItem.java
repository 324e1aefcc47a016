package com.lansator.needou.expose.model.gift;

import java.io.Serializable;

public class GiftItem implements Serializable {
}
