/*
 * Bukkit plugin that lets a player toggle their own flight with /adafly while in the world named
 * by the "world" config key, and lets an admin reload the config with /adaflyadmin reload. On
 * enable it writes default keys when no config.yml exists, then reloads and registers itself as a
 * listener. Both commands read their permission node names from config at call time. The
 * adaflyplayer map is the only state shared between calls and is held in memory only.
 */
package me.ixlara.main;

import java.io.File;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class adafly extends JavaPlugin implements Listener {

    // Players who have switched island flight off with /adafly
    public HashMap<String, Integer> adaflyplayer = new HashMap<>();

    @Override
    public void onEnable() {
        // Defaults are written only when the file is absent, so an existing config.yml keeps its
        // edited values.
        if (!new File(getDataFolder(), "config.yml").exists()) {
            this.getConfig().set("adaflyyetki", "adafly.kullan");
            this.getConfig().set("acmesaj", "AdaUcusu Acildi!");
            this.getConfig().set("kapamesaj", "AdaUcusu Kapandi!");
            this.getConfig().set("hatamsj", "Kullanim /adafly");
            this.getConfig().set("adaflyyetkiadmin", "adafly.admin");
            this.getConfig().set("hataworld", "Bu komutu sadece adada kullanabilirsin!");
            this.getConfig().set("world", "askyblock");
            this.saveConfig();
            this.getConfig().options().copyDefaults(true);
            this.saveConfig();
            this.saveDefaultConfig();
        }
        // Reloading re-reads the file from disk so later getConfig calls see what was saved.
        this.reloadConfig();
        Bukkit.getPluginManager().registerEvents(this, this);
        System.out.println("#######################################");
        System.out.println("#######################################");
        System.out.println("########## ADAFLY v1.0 Aktif ##########");
        System.out.println("#######################################");
        System.out.println("#######################################");
    }
    @Override
    public void onDisable() {
        System.out.println("#######################################");
        System.out.println("#######################################");
        System.out.println("######## ADAFLY v1.0 DevreDisi ########");
        System.out.println("#######################################");
        System.out.println("#######################################");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String cmdLabel, String[] args) {
        if (!(sender instanceof Player)) {
            System.out.println("Bu komut sadece oyunda kullanilabilir");
            // In Bukkit, returning false shows the command's usage text to the console sender.
            return false;
        }
        Player p = (Player) sender;
        String prefix = ChatColor.BLUE+"ADAFLY" + ChatColor.GRAY + ">> ";
        // The permission node comes from the "adaflyyetki" key; a player without it gets no
        // message and the method still returns true.
        if (cmd.getName().equalsIgnoreCase("adafly") && p.hasPermission(this.getConfig().getString("adaflyyetki"))) {
            if (args.length == 0){
                // The world name match ignores case, so "ASkyBlock" matches the default
                // "askyblock".
                if (p.getWorld().getName().equalsIgnoreCase(this.getConfig().getString("world"))){
                    // Presence in the map means flight was switched off, so the first use turns
                    // flight off. Example: a player not in the map runs /adafly, gets "kapamesaj",
                    // is stored with 1 and loses flight; a second run sends "acmesaj", removes the
                    // entry and allows flight again.
                    if (adaflyplayer.containsKey(p.getName())) {
                        p.sendMessage(prefix + ChatColor.BLUE + this.getConfig().getString("acmesaj"));
                        // This two-argument remove deletes only when the stored value is 1, which
                        // holds because put below always stores 1.
                        adaflyplayer.remove(p.getName(), 1);
                        p.setAllowFlight(true);
                    } else {
                        p.sendMessage(prefix + ChatColor.BLUE + this.getConfig().getString("kapamesaj"));
                        adaflyplayer.put(p.getName(), 1);
                        p.setAllowFlight(false);
                    }
                } else {
                    p.sendMessage(prefix + ChatColor.RED + this.getConfig().getString("hataworld"));
                }
            } else {
                p.sendMessage(prefix + ChatColor.RED + this.getConfig().getString("hatamsj"));
            }
        }
        // This is a separate if rather than an else, but a command name can match only one of the
        // two checks.
        if (cmd.getName().equalsIgnoreCase("adaflyadmin") && p.hasPermission(this.getConfig().getString("adaflyyetkiadmin"))) {
            if (args.length == 1) {
                if (args[0].equalsIgnoreCase("reload")){
                    this.reloadConfig();
                    // The file check comes after reloadConfig, so a deleted config.yml is
                    // recreated with the defaults on reload.
                    if (!new File(getDataFolder(), "config.yml").exists()) {
                        this.getConfig().set("adaflyyetki", "adafly.kullan");
                        this.getConfig().set("acmesaj", "AdaUcusu Acildi!");
                        this.getConfig().set("kapamesaj", "AdaUcusu Kapandi!");
                        this.getConfig().set("hatamsj", "Kullanim /adafly");
                        this.getConfig().set("adaflyyetkiadmin", "adafly.admin");
                        this.getConfig().set("hataworld", "Bu komutu sadece adada kullanabilirsin!");
                        this.getConfig().set("world", "askyblock");
                        this.saveConfig();
                    }
                    p.sendMessage(prefix + "AdaFly Eklentisi Yenilendi!");
                } else {
                    p.sendMessage(prefix + "Kullanim= /adaflyadmin reload");
                }
            } else {
                p.sendMessage(prefix + "Kullanim= /adaflyadmin reload");
            }
        }
        // Every player call returns true, so Bukkit never prints usage text for players, even on a
        // failed permission check.
        return true;
    }
}
