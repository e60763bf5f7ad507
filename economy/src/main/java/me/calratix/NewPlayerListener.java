/*
 * Handles bank placement and first joins, and the constructor registers the listener and keeps the
 * plugin for config access. While Main.setBank is true, the next block broken by the player named
 * in Main.setBankP is cancelled. Its coordinates and world are saved as Bank_X, Bank_Y, Bank_Z and
 * Bank_W, and both fields are reset. On a player's first join, Starting_Amount is saved as that
 * player's balance under their name.
 */
package me.calratix;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class NewPlayerListener implements Listener {
	public static Main configgetter;
	public NewPlayerListener(Main plugin) {
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		configgetter = plugin; 
		}
	 @SuppressWarnings("deprecation")
	@EventHandler
	    public void onBlockBreak(BlockBreakEvent e) {
		 	
		 	for(Player p: Bukkit.getOnlinePlayers()){
		if (p == e.getPlayer() && p.getName() == Main.setBankP && Main.setBank){
			
			e.setCancelled(true);
			p.sendMessage(MSG.prefix + MSG.green + "The location of the bank is determined to (X: " + e.getBlock().getLocation().getBlockX() + ", Y:  " + e.getBlock().getLocation().getBlockY() + ", Z: "+ e.getBlock().getLocation().getBlockZ() + ").");
			// Clearing both fields ends placement mode, so later breaks are not captured.
			Main.setBank = false;
			Main.setBankP = "";
			Location loc = e.getBlock().getLocation();
			configgetter.getConfig().set("Bank_X" , loc.getBlockX());
			configgetter.getConfig().set("Bank_Y",  loc.getBlockY());
			configgetter.getConfig().set("Bank_Z", loc.getBlockZ());
			configgetter.getConfig().set("Bank_W", loc.getWorld().toString());
			configgetter.saveConfig();
		}
		 	}
	    }
	 @EventHandler
	 public void onPlayerJoin(PlayerJoinEvent e){
		 if (e.getPlayer().hasPlayedBefore() == false){
			 e.getPlayer().sendMessage(MSG.WELCOME.PART_1 + configgetter.getConfig().getDouble("Starting_Amount") + MSG.WELCOME.PART_2);
			 configgetter.getConfig().set(e.getPlayer().getName(), configgetter.getConfig().getDouble("Starting_Amount"));
			 configgetter.saveConfig();
		 }
	 }
}
