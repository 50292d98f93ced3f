package com.hr.sxzx.live.p;

import java.io.Serializable;

public class PaySuccessEvent implements Serializable {
}
