/*
 * Changes class_1706, named AnvilScreenHandler in the redirect target, in two ways. It swaps one
 * constant in updateResult for a much larger value. It also sends the updateResult call made from
 * setNewItemName to updateRenamedResult, which computes the result itself. That method reads both
 * input slots of field_22480 and edits a stack built from the first input, applying repair,
 * enchantments and the name in field_7774. It writes the cost into field_7770 and the stack into
 * field_22479, then calls method_7623.
 */
package net.dorromex.HigherEnchantsMod.mixin;

import java.util.Iterator;
import java.util.Map;

import net.minecraft.class_156;
import net.minecraft.class_1706;
import net.minecraft.class_1772;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_2561;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_1706.class)
public class AnvilScreenHandlerMixin {
    //Replace the third 40 limit in updateResult with a much higher value
    @ModifyConstant(method = "updateResult", constant = @Constant(intValue = 40, ordinal = 2))
    private int raiseCostLimit(int input) {
        // The incoming value is ignored, so wherever updateResult loads that 40 it now gets
        // 9999999.
        return 9999999;
    }

    /**
     * The redirected call's instance argument goes unused; all state is read through this.
     */
    @Redirect(method = "setNewItemName", at= @At(value = "INVOKE", target = "Lnet/minecraft/screen/AnvilScreenHandler;updateResult()V"))
    private void updateRenamedResult(class_1706 instance) {
        //repeat logic from original method, highly copied
        class_1799 itemStack = ((class_1706) (Object) this).field_22480.method_5438(0);
        ((class_1706) (Object) this).field_7770.method_17404(1);
        // i collects this operation's cost, j the inputs' stored method_7928 values and k the
        // rename part; the cost shown is j + i.
        int i = 0;
        int j = 0;
        int k = 0;
        if (itemStack.method_7960()) {
            ((class_1706) (Object) this).field_22479.method_5447(0, class_1799.field_8037);
            ((class_1706) (Object) this).field_7770.method_17404(0);
        } else {
            // itemStack2 is the stack edited and put in the result slot, while itemStack keeps
            // giving the first input's own values.
            class_1799 itemStack2 = itemStack.method_7972();
            class_1799 itemStack3 = ((class_1706) (Object) this).field_22480.method_5438(1);
            Map<class_1887, Integer> map = class_1890.method_8222(itemStack2);
            j += itemStack.method_7928() + (itemStack3.method_7960() ? 0 : itemStack3.method_7928());
            ((class_1706) (Object) this).field_7776 = 0;
            if (!itemStack3.method_7960()) {
                boolean enchantedBook = itemStack3.method_31574(class_1802.field_8598) && !class_1772.method_7806(itemStack3).isEmpty();
                class_1887 enchantment2;
                int k2;
                // Repair path. For example, method_7919 of 100 and method_7936 of 250 give k2 =
                // min(100, 62) = 62.
                if (itemStack2.method_7963() && itemStack2.method_7909().method_7878(itemStack, itemStack3)) {
                    k2 = Math.min(itemStack2.method_7919(), itemStack2.method_7936() / 4);
                    if (k2 <= 0) {
                        ((class_1706) (Object) this).field_22479.method_5447(0, class_1799.field_8037);
                        ((class_1706) (Object) this).field_7770.method_17404(0);
                        return;
                    }

                    int m;
                    // Each pass lowers method_7919 by k2 and costs 1, up to method_7947 passes.
                    // With a second input count of 2 or more, the numbers above go 100 to 38 to 0
                    // and m ends at 2.
                    for (m = 0; k2 > 0 && m < itemStack3.method_7947(); ++m) {
                        itemStack2.method_7974(itemStack2.method_7919() - k2);
                        ++i;
                        k2 = Math.min(itemStack2.method_7919(), itemStack2.method_7936() / 4);
                    }

                    ((class_1706) (Object) this).field_7776 = m;
                } else {
                    // Unless the second input is a book holding enchantments, it must be the same
                    // item and method_7963 must be true, or the result is cleared.
                    if (!enchantedBook && (!itemStack2.method_31574(itemStack3.method_7909()) || !itemStack2.method_7963())) {
                        ((class_1706) (Object) this).field_22479.method_5447(0, class_1799.field_8037);
                        ((class_1706) (Object) this).field_7770.method_17404(0);
                        return;
                    }

                    int q;
                    if (itemStack2.method_7963() && !enchantedBook) {
                        // Example: 250 minus 100 gives remaining 150, and the second input's 250
                        // minus 200 gives q 50. Then k2 = 50 + 250 * 12 / 100 = 80, remaining
                        // becomes 230 and q = 250 - 230 = 20. Since 20 is below 100, the value is
                        // set to 20 and the cost grows by 2.
                        int remaining = itemStack.method_7936() - itemStack.method_7919();
                        q = itemStack3.method_7936() - itemStack3.method_7919();
                        k2 = q + itemStack2.method_7936() * 12 / 100;
                        remaining += k2;
                        q = itemStack2.method_7936() - remaining;
                        if (q < 0) {
                            q = 0;
                        }

                        if (q < itemStack2.method_7919()) {
                            itemStack2.method_7974(q);
                            i += 2;
                        }
                    }

                    Map<class_1887, Integer> map2 = class_1890.method_8222(itemStack3);
                    // whether any enchantment was applied / rejected
                    boolean applied = false;
                    boolean rejected = false;
                    Iterator<class_1887> newEnchantments = map2.keySet().iterator();

                    // If any enchantment was rejected and none applied, the result is cleared; an
                    // empty map2 falls through to naming.
                    while(true) {
                        if (!newEnchantments.hasNext()) {
                            if (rejected && !applied) {
                                ((class_1706) (Object) this).field_22479.method_5447(0, class_1799.field_8037);
                                ((class_1706) (Object) this).field_7770.method_17404(0);
                                return;
                            }
                            break;
                        }

                        enchantment2 = newEnchantments.next();
                        if (enchantment2 != null) {
                            int r = map.getOrDefault(enchantment2, 0);
                            int s = map2.get(enchantment2);
                            // Equal levels step up by one (2 and 2 give 3); otherwise the higher
                            // one stays (3 and 1 give 3).
                            s = r == s ? s + 1 : Math.max(s, r);
                            boolean canApply = enchantment2.method_8192(itemStack);
                            if (itemStack.method_31574(class_1802.field_8598)) {
                                canApply = true;
                            }

                            Iterator<class_1887> existingEnchantments = map.keySet().iterator();

                            while(existingEnchantments.hasNext()) {
                                class_1887 enchantment = existingEnchantments.next();
                                if (enchantment != enchantment2 && !enchantment2.method_8188(enchantment)) {
                                    canApply = false;
                                    ++i;
                                }
                            }

                            if (!canApply) {
                                rejected = true;
                            } else {
                                applied = true;
                                if (s > enchantment2.method_8183()) {
                                    s = enchantment2.method_8183();
                                }

                                map.put(enchantment2, s);
                                int t = 0;
                                // The weight comes from method_8186: 1, 2, 4 or 8, and 0 for any
                                // other value.
                                switch(enchantment2.method_8186()) {
                                    case field_9087:
                                        t = 1;
                                        break;
                                    case field_9090:
                                        t = 2;
                                        break;
                                    case field_9088:
                                        t = 4;
                                        break;
                                    case field_9091:
                                        t = 8;
                                        break;
                                    default:
                                        break;
                                }

                                if (enchantedBook) {
                                    // From a book the weight is quartered but kept at least 1, so
                                    // 8 becomes 2 and 1 stays 1.
                                    t = Math.max(1, t / 4);
                                }

                                i += t * s / 2;
                                if (itemStack.method_7947() > 1) {
                                    // A first input with a count above 1 replaces the whole cost
                                    // collected so far with 40.
                                    i = 40;
                                }
                            }
                        }
                    }
                }
            }

            // A name that is non-null, passes method_51894 and differs from the current name
            // string costs 1 and is set on the result. Otherwise a true method_7938 costs 1 and
            // calls method_7925.
            if (((class_1706) (Object) this).field_7774 != null && !class_156.method_51894(((class_1706) (Object) this).field_7774)) {
                if (!((class_1706) (Object) this).field_7774.equals(itemStack.method_7964().getString())) {
                    k = 1;
                    i += k;
                    itemStack2.method_7977(class_2561.method_43470(((class_1706) (Object) this).field_7774));
                }
            } else if (itemStack.method_7938()) {
                k = 1;
                i += k;
                itemStack2.method_7925();
            }

            ((class_1706) (Object) this).field_7770.method_17404(j + i);
            // When i is 0 nothing changed, so no result is offered, though the cost j + i is
            // already set.
            if (i <= 0) {
                itemStack2 = class_1799.field_8037;
            }

            // When the rename is all of i, a cost of 999999998 or more is clamped to 999999997.
            if (k == i && k > 0 && ((class_1706) (Object) this).field_7770.method_17407() >= 999999998) {
                ((class_1706) (Object) this).field_7770.method_17404(999999997);
            }

            // A cost still at 999999998 or more empties the result unless the flag read through
            // field_22482's method_31549 is set.
            if (((class_1706) (Object) this).field_7770.method_17407() >= 999999998 && !((class_1706) (Object) this).field_22482.method_31549().field_7477) {
                itemStack2 = class_1799.field_8037;
            }

            if (!itemStack2.method_7960()) {
                // The larger of the two method_7928 values is passed through method_20398, except
                // on a rename-only change, and stored before map is written onto the result.
                int t = itemStack2.method_7928();
                if (!itemStack3.method_7960() && t < itemStack3.method_7928()) {
                    t = itemStack3.method_7928();
                }

                if (k != i || k == 0) {
                    t = class_1706.method_20398(t);
                }

                itemStack2.method_7927(t);
                class_1890.method_8214(map, itemStack2);
            }

            ((class_1706) (Object) this).field_22479.method_5447(0, itemStack2);
            ((class_1706) (Object) this).method_7623();
        }
    }
}
