// Stand-in of Minecraft 1.21.1's client entry point for running Deep Catch: the launcher's typed commands, each turned into the calls the game makes.
package net.minecraft.client.main;

import static net.minecraft.client.main.Main.rl;

import com.google.gson.*;
import com.mojang.serialization.MapCodec;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.io.*;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Predicate;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.*;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.projectile.FishingHook;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.event.entity.player.ItemFishedEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

final class HostCommands {
    private HostCommands() {}

    /** Runs one command; false when the command is unknown. */
    static boolean exec(Main h, String[] a) {
        ServerPlayer p = h.player;
        Inventory inv = p.getInventory();
        Screen scr = h.mc.screen;
        switch (a[0]) {
            case "give" -> {
                Item item = item(a[1]);
                ItemStack s = new ItemStack(item, a.length > 2 ? Integer.parseInt(a[2]) : 1);
                String what = s.toString();
                ItemStack c = s.copy();
                inv.add(s);
                int slot = 0;
                while (slot < 40 && !ItemStack.isSameItemSameComponents(inv.getItem(slot), c)) slot++;
                System.out.println("gave " + what + " (slot " + slot + ")" + (s.isEmpty() ? "" : ", " + s.getCount() + " did not fit"));
            }
            case "select" -> {
                int n = Integer.parseInt(a[1]);
                if (n < 0 || n > 8) throw new IllegalArgumentException("hotbar slot 0-8");
                inv.selected = n;
                System.out.println("selected " + n + ": " + p.getMainHandItem());
            }
            case "wear" -> {
                EquipmentSlot slot = switch (a[1]) {
                    case "head" -> EquipmentSlot.HEAD; case "chest" -> EquipmentSlot.CHEST;
                    case "legs" -> EquipmentSlot.LEGS; case "feet" -> EquipmentSlot.FEET; case "offhand" -> EquipmentSlot.OFFHAND;
                    default -> throw new IllegalArgumentException("head|chest|legs|feet|offhand");
                };
                ItemStack held = p.getMainHandItem(), old = p.getItemBySlot(slot);
                p.setItemSlot(slot, held);
                p.setItemInHand(InteractionHand.MAIN_HAND, old);
                System.out.println("wearing " + held + " on " + a[1]);
            }
            case "tp" -> {
                double x = Double.parseDouble(a[1]), y = Double.parseDouble(a[2]), z = Double.parseDouble(a[3]);
                float yaw = a.length > 5 ? Float.parseFloat(a[4]) : p.getYRot(), pitch = a.length > 5 ? Float.parseFloat(a[5]) : p.getXRot();
                p.moveTo(x, y, z, yaw, pitch);
                System.out.println("player at " + x + " " + y + " " + z + " yaw " + yaw + " pitch " + pitch);
            }
            case "setblock" -> {
                BlockPos pos = pos(a, 1);
                Block b = BuiltInRegistries.BLOCK.get(rl(a[4]));
                if (b == Blocks.AIR && !a[4].endsWith("air")) throw new IllegalArgumentException("unknown block " + a[4]);
                List<Entity> es = h.level.getAllEntities();
                int n = es.size();
                h.level.setBlock(pos, b.defaultBlockState(), 3);
                System.out.println("set " + at(pos) + " to " + h.level.getBlockState(pos) + (h.level.getBlockEntity(pos) != null ? " (block entity)" : "") + (es.size() > n ? "; dropped " + es.subList(n, es.size()) : ""));
            }
            case "biome" -> {
                h.level.setBiome(Main.biome(a[1]));
                System.out.println("biome now " + a[1]);
            }
            case "seed" -> {
                h.level.random.setSeed(Long.parseLong(a[1]));
                h.clientLevel.random.setSeed(Long.parseLong(a[1]));
                System.out.println("level random seeded " + a[1] + " (server and client)");
            }
            case "gamerule" -> {
                // Unlike the game's gamerule command, this accepts only randomTickSpeed.
                if (!a[1].equals("randomTickSpeed")) throw new IllegalArgumentException("only randomTickSpeed");
                h.level.randomTickSpeed = Integer.parseInt(a[2]);
                System.out.println("Gamerule randomTickSpeed is now set to: " + a[2]);
            }
            case "block" -> System.out.println("block at " + at(pos(a, 1)) + ": " + h.level.getBlockState(pos(a, 1)));
            case "use" -> use(h, a);
            case "fish" -> fish(h, a);
            case "craft" -> craft(h, a[1]);
            case "click", "drag", "release", "key", "keyup", "close" -> {
                if (scr == null) { System.out.println("no screen open"); return true; }
                boolean r = switch (a[0]) {
                    case "click" -> { h.mouseX = Double.parseDouble(a[1]); h.mouseY = Double.parseDouble(a[2]);
                        yield scr.mouseClicked(h.mouseX, h.mouseY, a.length > 3 ? Integer.parseInt(a[3]) : 0); }
                    case "drag" -> { double x = Double.parseDouble(a[1]), y = Double.parseDouble(a[2]);
                        boolean d = scr.mouseDragged(x, y, 0, x - h.mouseX, y - h.mouseY); h.mouseX = x; h.mouseY = y; yield d; }
                    case "release" -> { h.mouseX = Double.parseDouble(a[1]); h.mouseY = Double.parseDouble(a[2]);
                        yield scr.mouseReleased(h.mouseX, h.mouseY, 0); }
                    // Scan code and modifiers are always 0 here, so shift or ctrl held with a key
                    // never reaches the screen.
                    case "key" -> scr.keyPressed(Integer.parseInt(a[1]), 0, 0);
                    case "keyup" -> scr.keyReleased(Integer.parseInt(a[1]), 0, 0);
                    default -> { scr.onClose(); yield true; }
                };
                System.out.println(a[0] + " on " + name(scr) + ": " + (r ? "handled" : "ignored") + (h.mc.screen != scr ? "; screen now " + name(h.mc.screen) : ""));
            }
            case "shift" -> {
                AbstractContainerMenu m = p.containerMenu;
                if (m == null || m == p.inventoryMenu) { System.out.println("no menu open"); return true; }
                int slot = Integer.parseInt(a[1]);
                ItemStack moved = ItemStack.EMPTY;
                // Repeats quickMoveStack while the slot still holds the same item, as the game's
                // shift-click does, but gives up after 64 rounds.
                for (int i = 0; i < 64; i++) {
                    ItemStack r = m.quickMoveStack(p, slot);
                    if (r.isEmpty()) break;
                    moved = r;
                    if (!ItemStack.isSameItem(m.getSlot(slot).getItem(), r)) break;
                }
                System.out.println("shift-clicked slot " + slot + (moved.isEmpty() ? ": nothing moved" : ": moved " + moved) + "; slot now " + m.getSlot(slot).getItem());
            }
            case "tick" -> {
                int n = a.length > 1 ? Integer.parseInt(a[1]) : 1;
                for (int i = 0; i < n; i++) {
                    h.server.tickServer();
                    h.level.tick();
                    p.tick();
                    NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(h.server));
                    if (h.mc.screen != null) h.mc.screen.tick();
                }
                System.out.println("ticked " + n + " (server tick " + h.server.getTickCount() + ")");
            }
            case "screenshot" -> {
                if (scr == null) { System.out.println("no screen open"); return true; }
                try { h.mc.saveScreenshot(new File(a[1]), (int) h.mouseX, (int) h.mouseY); } catch (IOException e) { throw new UncheckedIOException(e); }
                System.out.println("saved " + name(scr) + " to " + a[1]);
            }
            case "render" -> {
                BlockEntityRenderers.renderAll(h.clientLevel.blockEntities().values());
                System.out.println("rendered " + h.clientLevel.blockEntities().size() + " block entities");
            }
            case "inv" -> {
                for (int i = 0; i < inv.getContainerSize(); i++)
                    if (!inv.getItem(i).isEmpty()) System.out.println(i + (i == inv.selected ? "*" : "") + ": " + inv.getItem(i));
                System.out.println("(" + inv.selected + " selected; 36-39 armour feet..head, 40 offhand)");
            }
            case "effects" -> {
                Collection<MobEffectInstance> fx = p.getActiveEffects();
                if (fx.isEmpty()) System.out.println("no effects");
                for (MobEffectInstance e : fx)
                    System.out.println(BuiltInRegistries.MOB_EFFECT.getKey(e.getEffect().value()) + " amplifier " + e.getAmplifier() + ", " + e.getDuration() + " ticks");
            }
            case "tooltip" -> {
                ItemStack s = inv.getItem(Integer.parseInt(a[1]));
                if (s.isEmpty()) { System.out.println("slot " + a[1] + " is empty"); return true; }
                System.out.println("tooltip of " + s + ":");
                for (Component c : s.getTooltipLines(Item.TooltipContext.of(h.level), p, TooltipFlag.NORMAL))
                    System.out.println("  " + c.getString());
            }
            case "offers" -> {
                int n = 0;
                for (Entity e : h.level.getAllEntities())
                    if (e instanceof WanderingTrader t) {
                        System.out.println("trader " + t.getTags() + ":");
                        for (MerchantOffer o : t.getOffers()) { n++;
                            System.out.println("  " + o.getCostA() + (o.getCostB().isEmpty() ? "" : " + " + o.getCostB()) + " -> " + o.getResult() + " (max " + o.getMaxUses() + ")"); }
                    }
                if (n == 0) System.out.println("no offers");
            }
            case "health" -> System.out.println("health " + p.getHealth() + "/" + p.getMaxHealth());
            case "login" -> { NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p)); System.out.println("logged in"); }
            case "logout" -> { NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(p)); System.out.println("logged out"); }
            case "tab" -> {
                for (ResourceLocation id : BuiltInRegistries.CREATIVE_MODE_TAB.keySet()) {
                    CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.get(id);
                    Collection<ItemStack> items = tab.getDisplayItems();
                    System.out.println("tab " + id + " \"" + tab.getDisplayName().getString() + "\": " + items.size() + " items");
                    for (ItemStack s : items) System.out.println("  " + s);
                }
            }
            case "quit" -> { h.quit = true; System.out.println("bye"); }
            default -> { return false; }
        }
        return true;
    }

    static Item item(String id) {
        Item i = BuiltInRegistries.ITEM.get(rl(id));
        if (i == Items.AIR) throw new IllegalArgumentException("unknown item " + id);
        return i;
    }

    static BlockPos pos(String[] a, int i) {
        return new BlockPos(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]));
    }

    static String at(BlockPos p) { return p.getX() + "," + p.getY() + "," + p.getZ(); }

    static String name(Object o) { return o == null ? "none" : o.getClass().getSimpleName(); }

    /** Right-click: on a block (client view, then server) or in the air. */
    static void use(Main h, String[] a) {
        ServerPlayer p = h.player;
        InteractionHand hand = InteractionHand.MAIN_HAND;
        ItemStack held = p.getMainHandItem();
        String used = held.toString();
        boolean cooling = !held.isEmpty() && p.getCooldowns().isOnCooldown(held.getItem());
        if (a.length == 1) {
            if (cooling) { System.out.println(used + " is on cooldown"); return; }
            for (Level lv : List.of(h.clientLevel, h.level)) {
                ItemStack real = p.getMainHandItem();
                if (lv.isClientSide) p.setItemInHand(hand, real.copy()); // the client acts on its own copy of the stack
                InteractionResultHolder<ItemStack> r = p.getMainHandItem().use(lv, p, hand);
                if (lv.isClientSide) { p.setItemInHand(hand, real); p.stopUsingItem(); continue; } // the client keeps its own use state
                p.setItemInHand(hand, r.getObject());
                System.out.println("used " + used + ": " + r.getResult());
            }
            if (p.isUsingItem()) p.completeUsingItem();
            System.out.println("hand now " + p.getMainHandItem());
            return;
        }
        BlockPos pos = pos(a, 1);
        Direction face = a.length > 4 ? Direction.byName(a[4]) : Direction.UP;
        if (face == null) throw new IllegalArgumentException("face " + a[4]);
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos).relative(face, 0.5), face, pos, false);
        for (Level lv : List.of(h.clientLevel, h.level)) {
            ItemStack real = p.getMainHandItem();
            if (lv.isClientSide) p.setItemInHand(hand, real.copy());
            ItemStack stack = p.getMainHandItem();
            BlockState st = lv.getBlockState(pos);
            ItemInteractionResult ir = st.useItemOn(stack, lv, p, hand, hit);
            String res = "useItemOn " + ir;
            boolean done = ir.consumesAction();
            if (ir == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION) {
                InteractionResult r = st.useWithoutItem(lv, p, hit);
                res += ", useWithoutItem " + r;
                done = r.consumesAction();
            }
            // a placed block on the client would land in the shared world twice: the server places it
            if (!done && !cooling && !stack.isEmpty() && !(lv.isClientSide && stack.getItem() instanceof BlockItem))
                res += ", useOn " + stack.useOn(new UseOnContext(lv, p, hand, stack, hit));
            if (lv.isClientSide) p.setItemInHand(hand, real);
            System.out.println((lv.isClientSide ? "client: " : "server: ") + res);
        }
        System.out.println("block at " + at(pos) + ": " + h.level.getBlockState(pos) + ", at " + at(pos.relative(face)) + ": " + h.level.getBlockState(pos.relative(face)) + "; hand now " + p.getMainHandItem());
    }

    /** A bite on the held rod's bobber: vanilla roll, global loot modifiers, ItemFishedEvent. */
    static void fish(Main h, String[] a) {
        ServerPlayer p = h.player;
        InteractionHand hand = p.getMainHandItem().getItem() instanceof FishingRodItem ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
        ItemStack rod = p.getItemInHand(hand);
        if (!(rod.getItem() instanceof FishingRodItem)) { System.out.println("not holding a fishing rod"); return; }
        Vec3 eye = p.getEyePosition();
        BlockHitResult hit = h.level.clip(new ClipContext(eye, eye.add(p.getLookAngle().scale(32)), ClipContext.Block.OUTLINE, ClipContext.Fluid.SOURCE_ONLY, p));
        if (hit.getType() == HitResult.Type.MISS || !h.level.getFluidState(hit.getBlockPos()).isSource()) { System.out.println("no water in sight"); return; }
        BlockPos wp = hit.getBlockPos();
        // Luck and lure are fixed at 0 here, not taken from the rod's enchantments as the game
        // does.
        FishingHook hook = new FishingHook(p, h.level, 0, 0);
        hook.setPos(wp.getX() + 0.5, wp.getY() + 0.9, wp.getZ() + 0.5);
        h.level.addFreshEntity(hook); // p.fishing is set while the bobber is out
        System.out.println("bobber at " + at(wp));
        var cast = net.minecraft.client.renderer.item.ItemProperties.getProperty(rod, rl("cast")); // the held rod's model picks its "cast" override
        if (cast != null) System.out.println("[render] held " + rod + " with cast " + cast.call(rod, h.clientLevel, p, 0));
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        // No fishing loot table is rolled here: the catch is one cod, or one of each listed item.
        if (a.length == 1) loot.add(new ItemStack(Items.COD));
        for (int i = 1; i < a.length; i++) loot.add(new ItemStack(item(a[i])));
        LootParams params = new LootParams.Builder(h.level)
                .withParameter(LootContextParams.ORIGIN, hook.position())
                .withParameter(LootContextParams.TOOL, rod)
                .withParameter(LootContextParams.THIS_ENTITY, hook)
                .withParameter(LootContextParams.ATTACKING_ENTITY, p)
                .create(LootContextParamSets.FISHING);
        LootContext ctx = new LootContext.Builder(params).withQueriedLootTableId(rl("minecraft:gameplay/fishing")).create(Optional.empty());
        for (IGlobalLootModifier m : lootModifiers()) loot = m.apply(loot, ctx);
        // Rod damage is fixed at 1, the game's value for a catch pulled from water.
        ItemFishedEvent ev = new ItemFishedEvent(loot, 1, hook);
        NeoForge.EVENT_BUS.post(ev);
        if (ev.isCanceled()) System.out.println("catch taken by a listener (event cancelled): " + loot);
        else for (ItemStack s : ev.getDrops()) { System.out.println("caught " + s); p.getInventory().add(s.copy()); }
        rod.hurtAndBreak(ev.getRodDamage(), h.level, p, it -> System.out.println("rod broke"));
        hook.discard();
    }

    static List<IGlobalLootModifier> lootModifiers() {
        List<IGlobalLootModifier> out = new ArrayList<>();
        for (JsonElement e : json("data/neoforge/loot_modifiers/global_loot_modifiers.json").getAsJsonArray("entries")) {
            ResourceLocation id = rl(e.getAsString());
            JsonObject o = json("data/" + id.getNamespace() + "/loot_modifiers/" + id.getPath() + ".json");
            MapCodec<? extends IGlobalLootModifier> codec = NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get(rl(o.get("type").getAsString()));
            if (codec == null) throw new IllegalStateException("no loot modifier codec " + o.get("type"));
            out.add(codec.decode(o).getOrThrow());
        }
        return out;
    }

    static JsonObject json(String path) {
        URL u = HostCommands.class.getClassLoader().getResource(path);
        if (u == null) throw new IllegalArgumentException("no " + path + " on the classpath");
        try (Reader r = new InputStreamReader(u.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /** Crafts or smelts data/deepcatch/recipe/<name>.json from the inventory. */
    static void craft(Main h, String name) {
        JsonObject r;
        try { r = json("data/deepcatch/recipe/" + name + ".json"); }
        catch (IllegalArgumentException e) { System.out.println("unknown recipe " + name); return; }
        String type = r.get("type").getAsString();
        List<JsonElement> need = new ArrayList<>();
        switch (type) {
            case "minecraft:crafting_shaped" -> {
                JsonObject key = r.getAsJsonObject("key");
                for (JsonElement row : r.getAsJsonArray("pattern"))
                    for (char c : row.getAsString().toCharArray()) if (c != ' ') need.add(key.get(String.valueOf(c)));
            }
            case "minecraft:crafting_shapeless" -> r.getAsJsonArray("ingredients").forEach(need::add);
            case "minecraft:smelting", "minecraft:blasting", "minecraft:smoking", "minecraft:campfire_cooking" -> need.add(r.get("ingredient"));
            default -> { System.out.println("unsupported recipe type " + type); return; }
        }
        Inventory inv = h.player.getInventory();
        int[] left = new int[36], take = new int[36];
        for (int i = 0; i < 36; i++) left[i] = inv.getItem(i).getCount();
        List<String> missing = new ArrayList<>();
        for (JsonElement ing : need) {
            Predicate<ItemStack> t = ingredient(ing);
            int slot = -1;
            // The recipe shape is ignored: each pattern cell just takes one matching item from the
            // first 36 slots, wherever it sits.
            for (int i = 0; i < 36 && slot < 0; i++) if (left[i] > 0 && t.test(inv.getItem(i))) slot = i;
            if (slot < 0) missing.add(ing.toString()); else { left[slot]--; take[slot]++; }
        }
        if (!missing.isEmpty()) { System.out.println("cannot craft " + name + ", missing: " + String.join(", ", missing)); return; }
        SimpleContainer matrix = new SimpleContainer(need.size());
        int k = 0;
        for (int i = 0; i < 36; i++) if (take[i] > 0) { matrix.setItem(k++, inv.getItem(i).copyWithCount(take[i])); inv.getItem(i).shrink(take[i]); }
        JsonObject res = r.getAsJsonObject("result");
        ItemStack out = new ItemStack(item((res.has("id") ? res.get("id") : res.get("item")).getAsString()), res.has("count") ? res.get("count").getAsInt() : 1);
        // Smelting recipes post no ItemSmeltedEvent here, unlike the game's furnace output slot.
        if (type.startsWith("minecraft:crafting")) NeoForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(h.player, out, matrix));
        System.out.println((type.startsWith("minecraft:crafting") ? "crafted " : "smelted ") + out);
        inv.add(out);
    }

    static Predicate<ItemStack> ingredient(JsonElement e) {
        if (e.isJsonArray()) {
            List<Predicate<ItemStack>> any = new ArrayList<>();
            e.getAsJsonArray().forEach(x -> any.add(ingredient(x)));
            return s -> any.stream().anyMatch(t -> t.test(s));
        }
        JsonObject o = e.getAsJsonObject();
        if (o.has("tag")) { TagKey<Item> tag = TagKey.create(Registries.ITEM, rl(o.get("tag").getAsString())); return s -> s.is(tag); }
        Item it = item(o.get("item").getAsString());
        return s -> s.is(it);
    }
}
