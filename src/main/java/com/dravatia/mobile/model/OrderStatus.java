/*
 * Defines the order status codes twice: once as int constants, and once as the OrderState enum,
 * whose getValue returns the same number and whose getName returns a display string. The codes
 * rise from 10 to 100 in steps of 10, except LOGISTICS_COMPLETE at 65. No method maps a number
 * back to a constant, and nothing links the two sets, so changing a code means editing both
 * places.
 */
package com.dravatia.mobile.model;

public class OrderStatus {
	/**
	 * 处理中
	 */
	public static final int PROCESSING = 10;
	/**
	 * 商家处理中
	 */
	public static final int BUSINESS_PROCESSING = 20;
	/**
	 * 商家已确认
	 */
	public static final int BUSINESS_CONFIRMED = 30;
	/**
	 * 物流确认中
	 */
	public static final int LOGISTICS_CONFIRMING = 40;
	/**
	 * 配送中
	 */
	public static final int DISPATCHING = 50;
	/**
	 * 等待回收
	 */
	public static final int WAITING_RECOVERY = 60;
	/**
	 * 物流完成
	 */
	public static final int LOGISTICS_COMPLETE = 65;
	/**
	 * 订单完成
	 */
	public static final int ORDER_COMPLETE = 70;
	/**
	 * 订单作废
	 */
	public static final int ORDER_DELETE = 80;
	/**
	 * 申请退单
	 */
	public static final int APPLY_REFUND = 90;
	/**
	 * 退单完成
	 */
	public static final int REFUND_COMPLETE = 100;

	/**
	 * Each constant overrides both abstract methods in its own body, so each constant is an
	 * instance of its own anonymous subclass of OrderState. ordinal() follows declaration order
	 * (PROCESSING is 0, REFUND_COMPLETE is 10) and is not the same as getValue().
	 */
	public enum OrderState {

		PROCESSING {

			@Override
			public int getValue() {
				return 10;
			}

			@Override
			public String getName() {
				return "处理中";
			}

		},
		BUSINESS_PROCESSING {

			@Override
			public int getValue() {
				return 20;
			}

			@Override
			public String getName() {
				return "商家处理中";
			}

		},
		BUSINESS_CONFIRMED {

			@Override
			public int getValue() {
				return 30;
			}

			@Override
			public String getName() {
				return "商家已确认";
			}

		},
		LOGISTICS_CONFIRMING {

			@Override
			public int getValue() {
				return 40;
			}

			@Override
			public String getName() {
				return "物流确认中";
			}

		},
		DISPATCHING {

			@Override
			public int getValue() {
				return 50;
			}

			@Override
			public String getName() {
				return "配送中";
			}

		},
		WAITING_RECOVERY {

			@Override
			public int getValue() {
				return 60;
			}

			@Override
			public String getName() {
				return "等待回收";
			}

		},
		LOGISTICS_COMPLETE {

			@Override
			public int getValue() {
				return 65;
			}

			@Override
			public String getName() {
				return "物流完成";
			}

		},
		ORDER_COMPLETE {

			@Override
			public int getValue() {
				return 70;
			}

			@Override
			public String getName() {
				return "订单完成";
			}

		},
		ORDER_DELETE {

			@Override
			public int getValue() {
				return 80;
			}

			@Override
			public String getName() {
				return "订单作废";
			}

		},
		APPLY_REFUND {

			@Override
			public int getValue() {
				return 90;
			}

			@Override
			public String getName() {
				return "申请退单";
			}

		},
		REFUND_COMPLETE {

			@Override
			public int getValue() {
				return 100;
			}

			@Override
			public String getName() {
				return "退单完成";
			}

		};
		/**
		 * These methods are abstract, so every constant must supply a value. A new constant
		 * without getValue and getName overrides will not compile.
		 */
		public abstract int getValue();

		public abstract String getName();
	}

}
